/*
 * Holds one row of the contacts list that ContactsListModel.getContactsList emits in pages. Every
 * field is a String with a plain getter and setter, including the counts and flags, so callers
 * must parse numbers themselves and check for null on fields that were never set.
 */
package vip.uptime.c.app.modules.message.entity;

/**
 * No validation or defaults: each setter stores its argument as given, null included.
 */
public class ContactsListEntity{
    private String gzUserPhoto;
    private String gzUserId;
    private String gzUserName;
    /**
     * A count held as text; arithmetic needs parsing first, and a null or non-numeric value will
     * fail a parse such as Integer.parseInt.
     */
    private String fansCount;
    private String guanzhuCount;
    /**
     * A flag held as a String, not a boolean, so comparisons must be string comparisons against
     * whatever values the server sends.
     */
    private String isGuanzhu;
    private String mobile;
    /**
     * Count stored as text, like fansCount and guanzhuCount.
     */
    private String praiseCount;
    private String sex;
    private String userAvatar;
    private String userFullName;
    /**
     * This and gzUserId are separate fields, so a row can carry two different user ids.
     */
    private String userId;
    private String userNickname;

    public String getGzUserPhoto() {
        return gzUserPhoto;
    }

    public void setGzUserPhoto(String gzUserPhoto) {
        this.gzUserPhoto = gzUserPhoto;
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

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public String getGuanzhuCount() {
        return guanzhuCount;
    }

    public void setGuanzhuCount(String guanzhuCount) {
        this.guanzhuCount = guanzhuCount;
    }

    public String getIsGuanzhu() {
        return isGuanzhu;
    }

    public void setIsGuanzhu(String isGuanzhu) {
        this.isGuanzhu = isGuanzhu;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }
}
