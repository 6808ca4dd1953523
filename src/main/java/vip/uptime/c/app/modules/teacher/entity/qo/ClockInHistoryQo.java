package vip.uptime.c.app.modules.teacher.entity.qo;

/**
 * Request body for a company's clock-in history.
 */
public class ClockInHistoryQo {

    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
