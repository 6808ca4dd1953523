/*
 * Paging query for course videos, scoped by companyId and the role sent as roleEn, with page
 * fields from PageQuery; scheduleDate and scheduleId mirror the same-named TimetableEntity fields.
 */
package vip.uptime.c.app.modules.studio.entity.qo;

import vip.uptime.c.app.base.PageQuery;

/**
 * Paged query for course videos; schedule date and id are optional filters, null when unset.
 */
public class CourseVideoListQo extends PageQuery {

    /**
     * Null until set, like every field here; the class fills in no defaults.
     */
    private String companyId;
    /**
     * Sent as given; nothing here checks the role's value.
     */
    private String roleEn;
    private String scheduleDate;
    private String scheduleId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getRoleEn() {
        return roleEn;
    }

    public void setRoleEn(String roleEn) {
        this.roleEn = roleEn;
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
