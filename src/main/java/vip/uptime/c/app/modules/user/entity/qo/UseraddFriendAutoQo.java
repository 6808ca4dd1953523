package vip.uptime.c.app.modules.user.entity.qo;

/**
 * Request body that makes the given user an IM friend of the logged-in user.
 */
public class UseraddFriendAutoQo {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
