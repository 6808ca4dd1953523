package vip.uptime.c.app.modules.teacher.entity.qo;

/**
 * Request body for the courses that can be clocked in within a company.
 */
public class ClockInCourseListQo {

    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
