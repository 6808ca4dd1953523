package vip.uptime.c.app.modules.im.entity;

import java.io.Serializable;

/**
 * The user's IM credentials: account id and token. Serializable because they are cached on the
 * device under "KEY_IM_USER_BEAN".
 */
public class IMUserInfo implements Serializable {

    private String accid;

    private String token;

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
