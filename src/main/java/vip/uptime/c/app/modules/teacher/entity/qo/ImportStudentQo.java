package vip.uptime.c.app.modules.teacher.entity.qo;

/**
 * Request body for the students that can be imported within a company.
 */
public class ImportStudentQo {

    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
