/*
 * Maps one notice of the notice list to plain strings. isRead is a text flag, not a boolean, so it
 * must be compared as the string "1" or "0". Marking a notice read on the server goes through
 * NoticeContract.markRead, which is a separate step from changing this object.
 */
package vip.uptime.c.app.modules.message.entity;

/**
 * One notice of the notice list; moduleType and moduleId name the page it opens.
 */
public class NoticeListEntity {
    /**
     * Body text of the notice, as opposed to title, which is its heading.
     */
    private String content;
    private String createDate;
    /** "1" read, "0" unread. */
    private String isRead;
    private String moduleId;
    private String moduleType;
    /**
     * Identifies the notice itself. moduleId instead identifies the page the notice opens.
     */
    private String noticeId;
    private String photo;
    /**
     * The user who sent the notice. photo is a separate field and is not derived from this id.
     */
    private String sendUserId;
    private String title;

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
        // a markRead request succeeds.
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
