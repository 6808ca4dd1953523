package vip.uptime.c.app.modules.studio.entity;

/**
 * One week of the timetable, given by its first and last day (yyyy-MM-dd).
 */
public class WeekEntity {

    private String endDate;
    private boolean nowWeek;
    private String startDate;

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public boolean isNowWeek() {
        return nowWeek;
    }

    public void setNowWeek(boolean nowWeek) {
        this.nowWeek = nowWeek;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
