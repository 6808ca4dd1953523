/*
 * A plain holder for one lesson's date, weekday, start and end times, hour, student counts and
 * fee. Every field is a String with a getter and setter.
 */
package vip.uptime.c.app.modules.teacher.entity;

/**
 * One lesson counted in the teacher's course hours, with how many students clocked in and the fee.
 */
public class TeacherCourseHourEntity {

    /**
     * Both counts are text. To show clocked against all, parse each: 8 and 10 give 8 of 10, or 80
     * percent. Guard against null or non-numeric values, which make Integer.parseInt throw.
     */
    private String allStuCount;
    private String clockStuCount;
    private String endTime;
    private String hour;
    private String scheduleDate;
    private String startTime;
    /**
     * The fee is text, so summing fees over several lessons means parsing each one first. An unset
     * value is null.
     */
    private String totalFee;
    private String weekDay;

    public String getAllStuCount() {
        return allStuCount;
    }

    public void setAllStuCount(String allStuCount) {
        this.allStuCount = allStuCount;
    }

    public String getClockStuCount() {
        return clockStuCount;
    }

    public void setClockStuCount(String clockStuCount) {
        this.clockStuCount = clockStuCount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }
}
