/*
 * Both fields are plain text with a getter and setter. Whichever is never set stays null in the
 * request.
 */
package vip.uptime.c.app.modules.teacher.entity.qo;

/**
 * Request body for one student's details within a company.
 */
public class AddStudentDetailsQo {

    private String companyId;
    private String userId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
