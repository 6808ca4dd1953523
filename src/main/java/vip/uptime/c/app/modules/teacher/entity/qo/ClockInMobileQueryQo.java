/*
 * Plain holder of the three string inputs of a mobile-number schedule lookup (company, date and
 * mobile), each with a getter and setter and no checks.
 */
package vip.uptime.c.app.modules.teacher.entity.qo;

/**
 * Request body looking up a student's schedules by mobile number on a date.
 */
public class ClockInMobileQueryQo {

    private String companyId;
    /**
     * Kept as a String; no date format is parsed or checked here, so the caller decides the text.
     */
    private String createDate;
    private String mobile;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
