package vip.uptime.c.app.modules.user.entity.qo;

/**
 * Request body for logging in with mobile and password.
 */
public class LoginUserQo {
    private String mobile;
    private String password;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
