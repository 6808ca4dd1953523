package vip.uptime.c.app.modules.user.entity.qo;

/**
 * Request body for the student's course cards in a studio.
 */
public class MyTaocanListQo {
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
