package vip.uptime.c.app.modules.teacher.entity.qo;

/**
 * Request body for today's clock-ins on one schedule.
 */
public class ClockInTodayQo {

    private String scheduleId;

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }
}
