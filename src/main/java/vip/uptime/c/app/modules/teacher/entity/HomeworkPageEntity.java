/*
 * Holds a flat set of thirty String properties, each with a getter and a setter that only read or
 * assign the matching field. There is no constructor logic, validation, equals or hashCode, so
 * every field starts null until set, and two instances compare by identity only.
 */
package vip.uptime.c.app.modules.teacher.entity;

public class HomeworkPageEntity {

    /**
     * The fields are not volatile and no method is synchronized, so sharing one instance across
     * threads needs locking from outside.
     */
    private String analysis;
    private String homeworkId;
    /**
     * Held as a String, not a boolean, so checks on it must compare text with equals, and it can
     * be null until it is set.
     */
    private String isPraise;
    private String liliang;
    private String lvdong;
    private String objectId;
    private String other;
    private String shareUrl;
    /**
     * Kept as text; nothing here converts it, so any numeric use has to parse it and handle null
     * or non-numeric values.
     */
    private String star;
    private String studentQuestion;
    private String teacherAnswer;
    private String type;
    private String userAvatar;
    private String userFullName;
    private String userId;
    private String videoCCID;
    /**
     * videoClick, videoLikenum and videoSize are stored as text with no format check; callers
     * doing arithmetic must parse them first.
     */
    private String videoClick;
    private String videoExplain;
    private String videoId;
    private String videoImage;
    private String videoLikenum;
    private String videoName;
    private String videoPublic;
    private String videoSize;
    private String videoTag;
    private String videoType;
    /**
     * An unparsed String; no date or time format is enforced by this class.
     */
    private String videoUploadtime;
    private String videoUrl;
    private String xietiao;
    private String yinyue;

    public String getAnalysis() {
        return analysis;
    }

    /**
     * Setters assign the reference directly with no null or format check, so the getter returns
     * exactly what was last set.
     */
    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getIsPraise() {
        return isPraise;
    }

    /**
     * Accepts any text; nothing limits the value to a fixed set of flags.
     */
    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getLiliang() {
        return liliang;
    }

    public void setLiliang(String liliang) {
        this.liliang = liliang;
    }

    public String getLvdong() {
        return lvdong;
    }

    public void setLvdong(String lvdong) {
        this.lvdong = lvdong;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getStar() {
        return star;
    }

    /**
     * Any string is accepted here, empty or non-numeric text included.
     */
    public void setStar(String star) {
        this.star = star;
    }

    public String getStudentQuestion() {
        return studentQuestion;
    }

    public void setStudentQuestion(String studentQuestion) {
        this.studentQuestion = studentQuestion;
    }

    public String getTeacherAnswer() {
        return teacherAnswer;
    }

    public void setTeacherAnswer(String teacherAnswer) {
        this.teacherAnswer = teacherAnswer;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVideoCCID() {
        return videoCCID;
    }

    public void setVideoCCID(String videoCCID) {
        this.videoCCID = videoCCID;
    }

    public String getVideoClick() {
        return videoClick;
    }

    public void setVideoClick(String videoClick) {
        this.videoClick = videoClick;
    }

    public String getVideoExplain() {
        return videoExplain;
    }

    public void setVideoExplain(String videoExplain) {
        this.videoExplain = videoExplain;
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

    public String getVideoLikenum() {
        return videoLikenum;
    }

    public void setVideoLikenum(String videoLikenum) {
        this.videoLikenum = videoLikenum;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoPublic() {
        return videoPublic;
    }

    public void setVideoPublic(String videoPublic) {
        this.videoPublic = videoPublic;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public String getVideoTag() {
        return videoTag;
    }

    public void setVideoTag(String videoTag) {
        this.videoTag = videoTag;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getVideoUploadtime() {
        return videoUploadtime;
    }

    public void setVideoUploadtime(String videoUploadtime) {
        this.videoUploadtime = videoUploadtime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getXietiao() {
        return xietiao;
    }

    public void setXietiao(String xietiao) {
        this.xietiao = xietiao;
    }

    public String getYinyue() {
        return yinyue;
    }

    public void setYinyue(String yinyue) {
        // Like every setter in this class, it returns void, so setter calls cannot be chained.
        this.yinyue = yinyue;
    }
}
