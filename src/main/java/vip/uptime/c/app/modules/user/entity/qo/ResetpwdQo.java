package vip.uptime.c.app.modules.user.entity.qo;

/**
 * Request body for checking an SMS code and for setting a new password (password2 repeats it).
 */
public class ResetpwdQo {
    private String code;
    private String mobile;
    private String password;
    private String password2;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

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

    public String getPassword2() {
        return password2;
    }

    public void setPassword2(String password2) {
        this.password2 = password2;
    }
}
