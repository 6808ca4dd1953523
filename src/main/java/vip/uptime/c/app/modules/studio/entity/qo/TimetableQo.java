/*
 * Query for a timetable between startDate and endDate, scoped by companyId, role and an optional
 * student group, with a status filter; the bounds are plain strings, like the startDate and
 * endDate of WeekEntity and MonthEntity.
 */
package vip.uptime.c.app.modules.studio.entity.qo;

/**
 * Request body for a timetable over a date range; type is boxed so an unset type stays null.
 */
public class TimetableQo {

    private String companyId;
    /**
     * Nothing here checks that endDate is not before startDate.
     */
    private String endDate;
    private String roleEn;
    private String startDate;
    /**
     * status is a String, unlike the boxed type below.
     */
    private String status;
    private String stuGroupId;
    /**
     * getType returns null, not 0, when unset, so unboxing it into an int throws
     * NullPointerException.
     */
    private Integer type;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getRoleEn() {
        return roleEn;
    }

    public void setRoleEn(String roleEn) {
        this.roleEn = roleEn;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStuGroupId() {
        return stuGroupId;
    }

    public void setStuGroupId(String stuGroupId) {
        this.stuGroupId = stuGroupId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
