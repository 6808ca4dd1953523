package vip.uptime.c.app.modules.studio.entity.qo;

import java.io.Serializable;

/**
 * Request body for a comment on a course content, with an optional picture and its size. It is
 * Serializable because it rides in the upload service's start intent, where the comment is set to
 * the uploaded file's path.
 */
public class CourseContentCommentCreateQo implements Serializable {

    private String comment;
    private String contentId;
    private int imageHeight;
    private String imageUrl;
    private int imageWidth;
    private String sectionId;
    private String type;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
