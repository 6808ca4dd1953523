/*
 * Holds the query values for a paged homework request: company id, page number, pigai value,
 * schedule date and schedule id. Every field is a String with a plain getter and setter and no
 * default, so each stays null until it is set.
 */
package vip.uptime.c.app.modules.teacher.entity.qo;

public class HomeworkPageQo {

    private String companyId;
    /**
     * The page number is held as text rather than a number, and nothing here parses it or checks
     * its range.
     */
    private String pageNo;
    private String pigai;
    private String scheduleDate;
    private String scheduleId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPigai() {
        return pigai;
    }

    public void setPigai(String pigai) {
        this.pigai = pigai;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }
}
