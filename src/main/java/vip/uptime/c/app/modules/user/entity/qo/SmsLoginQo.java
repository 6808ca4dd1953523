package vip.uptime.c.app.modules.user.entity.qo;

/**
 * Request body for logging in with an SMS code; area is the country calling code.
 */
public class SmsLoginQo {
    private String area;
    private String code;
    private String mobile;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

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
}
