/*
 * Carries one face image plus the company and lessons it should be clocked in against, as a plain
 * request bean with getters and setters.
 */
package vip.uptime.c.app.modules.face.entity.qo;

import java.util.List;

/**
 * Request body for clocking in by face for the given lessons.
 */
public class FaceClockInQo {
    /**
     * The face photo encoded as Base64 text rather than raw bytes.
     */
    private String base64Image;
    private String companyId;
    /**
     * One image can clock in for several lessons at once. This class accepts a null or empty list
     * without complaint.
     */
    private List<String> scheduleIdList;

    public String getBase64Image() {
        return base64Image;
    }

    public void setBase64Image(String base64Image) {
        this.base64Image = base64Image;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public List<String> getScheduleIdList() {
        return scheduleIdList;
    }

    public void setScheduleIdList(List<String> scheduleIdList) {
        this.scheduleIdList = scheduleIdList;
    }
}
