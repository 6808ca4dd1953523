package vip.uptime.c.app.modules.user.entity.qo;

/**
 * Request body for sending an SMS code; area is the country calling code.
 */
public class SmsQo {
    private String area;
    private String mobile;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
