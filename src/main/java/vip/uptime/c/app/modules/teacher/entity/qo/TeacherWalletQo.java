package vip.uptime.c.app.modules.teacher.entity.qo;

/**
 * Request body for the teacher's wallet within a company.
 */
public class TeacherWalletQo {

    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
