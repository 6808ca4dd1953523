/*
 * Serializable request object carrying one string, gzUserId; it has no other state or logic.
 */
package vip.uptime.c.app.modules.user.entity.qo;

import java.io.Serializable;

public class AddFollowQo implements Serializable {

    /** Id of the user to follow. */
    private String gzUserId;

    public String getGzUserId() {
        return gzUserId;
    }

    public void setGzUserId(String gzUserId) {
        this.gzUserId = gzUserId;
    }
}
