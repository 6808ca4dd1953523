package vip.uptime.c.app.modules.circleoffriends.entity;

/**
 * Response holder for the moments unread badge; both fields are kept as strings exactly as
 * received, so callers must parse notReadCount themselves.
 */
public class DynamicNotReadEntity {
    /**
     * 未读数量
     */
    private String notReadCount;
    private String topPhoto;

    public String getNotReadCount() {
        return notReadCount;
    }

    public void setNotReadCount(String notReadCount) {
        this.notReadCount = notReadCount;
    }

    public String getTopPhoto() {
        return topPhoto;
    }

    public void setTopPhoto(String topPhoto) {
        this.topPhoto = topPhoto;
    }
}
