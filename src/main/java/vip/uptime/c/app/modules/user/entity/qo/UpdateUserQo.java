/*
 * Carries the four editable profile values as plain strings. Any value left unset stays null, and
 * nothing here checks the birthday format, the sex value or the avatar text.
 */
package vip.uptime.c.app.modules.user.entity.qo;

/**
 * Request body for editing the user profile.
 */
public class UpdateUserQo {
    private String birthday;
    private String sex;
    /**
     * Holds whatever avatar reference the caller sets; no upload or URL check happens here.
     */
    private String userAvatar;
    private String userFullname;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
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

    public String getUserFullname() {
        return userFullname;
    }

    public void setUserFullname(String userFullname) {
        this.userFullname = userFullname;
    }
}
