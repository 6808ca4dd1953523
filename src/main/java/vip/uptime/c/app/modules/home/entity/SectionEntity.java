/*
 * Describes one online course lesson as a plain bean of string fields. HomeEntity nests it as the
 * first lesson of a purchased course.
 */
package vip.uptime.c.app.modules.home.entity;

/**
 * One lesson (section) of an online course.
 */
public class SectionEntity {
    /**
     * Length of the lesson as text; its unit and format are not fixed here.
     */
    private String totalTime;
    /**
     * Lesson kind as a string code; this bean gives its values no meaning.
     */
    private String type;
    /**
     * Identifier of the lesson's video, kept alongside its image and name.
     */
    private String videoId;
    private String videoImage;
    private String videoName;

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
}
