package vip.uptime.c.app.modules.teacher.entity.qo;

/**
 * Request body naming the enrolled user whose details are loaded.
 */
public class EnrollDetailsQo {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
