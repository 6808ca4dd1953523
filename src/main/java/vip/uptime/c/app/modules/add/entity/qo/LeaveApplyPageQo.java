package vip.uptime.c.app.modules.add.entity.qo;

/**
 * Request body for the list of leave applications of one company.
 */
public class LeaveApplyPageQo {

    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
