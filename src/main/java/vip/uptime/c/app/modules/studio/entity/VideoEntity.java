/*
 * Holds one video record for a detail view: the uploader's identity and organisation, the video's
 * id, name, URL, image, counts and flags, and assorted homework and scoring strings. All state is
 * independent fields behind getters and setters that store exactly what they are given, with no
 * checks or derived values. The class implements Serializable, so a whole record can pass through
 * Java serialization together with every field. Most values are strings, including counts and
 * yes-or-no flags; isPraise is an int and nodata a boolean.
 */
package vip.uptime.c.app.modules.studio.entity;

import java.io.Serializable;

/**
 * 视频详情
 */

public class VideoEntity implements Serializable {


    /**
     * companyName and officeName are set and read independently; nothing keeps them consistent
     * with each other or with userId.
     */
    private String companyName;
    private String officeName;
    /**
     * A count held as text; like videoClick, videoLikenum and videoSize, it must be parsed by
     * whoever needs a number.
     */
    private String userVideoCount;
    /**
     * A primitive boolean, so a record that never had it set reads false rather than null.
     */
    private boolean nodata;
    /**
     * A string rather than a boolean, so callers compare its text; a record that never had it set
     * returns null.
     */
    private String hasPerm;
    /**
     * pigai, homeworkId, shareUrl, studentQuestion, teacherAnswer, liliang, lvdong, xietiao,
     * yinyue and analysis are free-form strings; nothing here links them, so a record may carry
     * any subset of them.
     */
    private String pigai;
    private String homeworkId;
    private String shareUrl;
    private String studentQuestion;
    private String teacherAnswer;
    private String liliang;
    private String lvdong;
    private String xietiao;
    private String yinyue;
    private String analysis;


    /**
     * The only int field, so an unset record reads 0, and a reader cannot tell "never set" from an
     * explicit 0.
     */
    private int isPraise;
    // 对象Id
    private String objectId;
    /**
     * Separate from videoType; both are plain strings and neither is checked against the other.
     */
    private String type;
    // 视频头像
    private String userAvatar;
    // 用户真实姓名
    private String userFullName;
    /**
     * Kept alongside userFullName as an independent value; neither getter falls back to the other
     * when one is null.
     */
    private String userNickName;
    // 用户Id
    private String userId;
    // 视频ID
    private String videoId;
    //视频CCID
    private String videoCCID;
    // 视频点击量
    private String videoClick;
    // 对视频的描述
    private String videoExplain;
    /**
     * A plain string with no accompanying comment; it is stored and returned unchanged like
     * videoUrl.
     */
    private String videoImage;
    // 喜欢的人数
    private String videoLikenum;
    // 视频名称
    private String videoName;
    // 是否公开的
    private String videoPublic;
    // 视频的大小
    private String videoSize;
    // 视频的TAG
    private String videoTag;
    // 视频的种类
    private String videoType;
    // 上传时间
    private String videoUploadtime;
    // 视频的在线地址
    private String videoUrl;
    // 是否关注
    private String isGuanzhu;

    /**
     * Returns the raw text; a caller that parses it with Integer.parseInt gets
     * NumberFormatException for null or non-digit input, for example "" or "12k".
     */
    public String getUserVideoCount() {
        return userVideoCount;
    }

    /**
     * Replaces the stored reference as given, so passing null clears the value; no setter in this
     * class validates its input.
     */
    public void setUserVideoCount(String userVideoCount) {
        this.userVideoCount = userVideoCount;
    }

    /**
     * Reads the boolean field directly, so it is false until setNodata(true) runs.
     */
    public boolean isNodata() {
        return nodata;
    }

    public void setNodata(boolean nodata) {
        this.nodata = nodata;
    }

    public String getHasPerm() {
        return hasPerm;
    }

    public void setHasPerm(String hasPerm) {
        this.hasPerm = hasPerm;
    }

    public String getPigai() {
        return pigai;
    }

    public void setPigai(String pigai) {
        this.pigai = pigai;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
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
        this.yinyue = yinyue;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    /**
     * Returns the primitive value, 0 by default, so this getter never returns null, unlike the
     * string getters.
     */
    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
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

    /**
     * Stored separately from videoId and videoUrl; nothing here derives one from another, so the
     * caller must set each one it needs.
     */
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

    /**
     * Text, not a number, so a caller that shows a changed like count must write back a new
     * string; nothing here increments it.
     */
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

    /**
     * The public flag is text, so callers compare it as a string; a record that never had it set
     * returns null.
     */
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

    /**
     * Returned as stored: a string that defaults to null, with no boolean conversion.
     */
    public String getIsGuanzhu() {
        return isGuanzhu;
    }

    public void setIsGuanzhu(String isGuanzhu) {
        this.isGuanzhu = isGuanzhu;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }


}
