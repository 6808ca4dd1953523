package vip.uptime.c.app.modules.user.entity.qo;

/**
 * Request body for a user's home page; type picks the part to load.
 */
public class UserHomeQo {
    private String officeId;
    private String type;
    private String userId;

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
