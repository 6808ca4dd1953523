/*
 * Names one lesson of one company so its clock-in state can be queried. It is a plain bean with no
 * validation.
 */
package vip.uptime.c.app.modules.face.entity.qo;

/**
 * Request body for the clock-in state of one lesson.
 */
public class ScheduleClockQo {
    private String companyId;
    /**
     * Identifies the lesson whose clock-in state is asked for.
     */
    private String scheduleId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }
}
