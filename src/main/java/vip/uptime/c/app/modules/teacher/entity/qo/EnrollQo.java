package vip.uptime.c.app.modules.teacher.entity.qo;

/**
 * Request body for the enrolment choices (cards, courses, discounts, payment types) of a company.
 */
public class EnrollQo {

    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
