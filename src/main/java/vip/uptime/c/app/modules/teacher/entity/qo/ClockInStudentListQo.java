package vip.uptime.c.app.modules.teacher.entity.qo;

/**
 * Request body for the students of one class on one schedule.
 */
public class ClockInStudentListQo {

    private String classId;
    private String scheduleId;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }
}
