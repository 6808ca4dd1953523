/*
 * Maps one item of the page that MessageApi.getSysMessages returns for a SysMessageQo. It has the
 * same notice fields as NoticeListEntity, plus the sender's photo and the video's image and name.
 * isRead is a text flag. The view learns that a message was marked read through
 * SysMessageView.onLoadFinished, not through a change to this object.
 */
package vip.uptime.c.app.modules.message.entity;

/**
 * One system message; moduleType and moduleId name the page it opens, videoImg and videoName
 * describe the video it is about.
 */
public class SysMessageEntity {
    private String content;
    private String createDate;
    /** "1" read, "0" unread. */
    private String isRead;
    private String moduleId;
    private String moduleType;
    /**
     * Identifies the message itself. moduleId instead identifies the page it opens.
     */
    private String noticeId;
    private String sendUserId;
    /**
     * The sender's picture. It sits next to sendUserId but is not derived from it.
     */
    private String sendUserPhoto;
    private String title;
    /**
     * The video's picture, which may be null when the message is not about a video.
     */
    private String videoImg;
    private String videoName;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        // Changing the flag here only updates the local copy. The server keeps its own state until
        // SysMessageModel.markRead succeeds.
        this.isRead = isRead;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getSendUserPhoto() {
        return sendUserPhoto;
    }

    public void setSendUserPhoto(String sendUserPhoto) {
        this.sendUserPhoto = sendUserPhoto;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
}
