/*
 * Request body naming one lesson occurrence within a company; scheduleId and scheduleDate match
 * the same-named String fields of TimetableEntity.
 */
package vip.uptime.c.app.modules.studio.entity.qo;

/**
 * Request body booking or publishing one schedule on a date.
 */
public class TimetableYueQo {

    /**
     * Null until set; the class fills in no defaults.
     */
    private String companyId;
    private String scheduleDate;
    private String scheduleId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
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
