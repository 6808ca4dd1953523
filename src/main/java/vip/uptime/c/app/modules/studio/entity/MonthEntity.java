package vip.uptime.c.app.modules.studio.entity;

/**
 * One month of the timetable, given by its first and last day (yyyy-MM-dd).
 */
public class MonthEntity {

    private String endDate;
    private boolean nowMonth;
    private String startDate;

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public boolean isNowMonth() {
        return nowMonth;
    }

    public void setNowMonth(boolean nowMonth) {
        this.nowMonth = nowMonth;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
