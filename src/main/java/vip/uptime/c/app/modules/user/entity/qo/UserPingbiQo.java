/*
 * Serializable request object with two string properties, isPinbi and userId, set and read
 * directly with no checks or defaults.
 */
package vip.uptime.c.app.modules.user.entity.qo;

import java.io.Serializable;

public class UserPingbiQo implements Serializable {

    /** Block flag for the user given by userId. */
    private String isPinbi;
    private String userId;

    public String getIsPinbi() {
        return isPinbi;
    }

    public void setIsPinbi(String isPinbi) {
        this.isPinbi = isPinbi;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
