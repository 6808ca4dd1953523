/*
 * Holds one fans-list row from the PageData pages that FansListModel.getFans emits. All fields are
 * Strings with plain accessors, so dates and flags arrive as text and need parsing or string
 * comparison by the caller.
 */
package vip.uptime.c.app.modules.message.entity;

public class FansListEntity {
    /**
     * The date is kept as unparsed text; any formatting or sorting by time needs parsing first.
     */
    private String createDate;
    private String gzUserId;
    private String gzUserName;
    private String gzUserNickName;
    private String gzUserPhoto;
    /**
     * The row's own id, distinct from gzUserId.
     */
    private String id;
    /**
     * Held as a String, not a boolean; the follow toggle on the screen has to interpret it by
     * string value.
     */
    private String isGuanzhu;
    private String msg;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getGzUserId() {
        return gzUserId;
    }

    public void setGzUserId(String gzUserId) {
        this.gzUserId = gzUserId;
    }

    public String getGzUserName() {
        return gzUserName;
    }

    public void setGzUserName(String gzUserName) {
        this.gzUserName = gzUserName;
    }

    public String getGzUserNickName() {
        return gzUserNickName;
    }

    public void setGzUserNickName(String gzUserNickName) {
        this.gzUserNickName = gzUserNickName;
    }

    public String getGzUserPhoto() {
        return gzUserPhoto;
    }

    public void setGzUserPhoto(String gzUserPhoto) {
        this.gzUserPhoto = gzUserPhoto;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsGuanzhu() {
        return isGuanzhu;
    }

    public void setIsGuanzhu(String isGuanzhu) {
        this.isGuanzhu = isGuanzhu;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
