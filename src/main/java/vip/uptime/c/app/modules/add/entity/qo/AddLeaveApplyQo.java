/*
 * Carries the three values of a new leave application as plain strings with no checks.
 */
package vip.uptime.c.app.modules.add.entity.qo;

/**
 * Request body for a new leave application on one schedule.
 */
public class AddLeaveApplyQo {

    /**
     * No date format is enforced here; the text is sent as set.
     */
    private String leaveDate;
    private String reason;
    private String scheduleId;

    public String getLeaveDate() {
        return leaveDate;
    }

    public void setLeaveDate(String leaveDate) {
        this.leaveDate = leaveDate;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }
}
