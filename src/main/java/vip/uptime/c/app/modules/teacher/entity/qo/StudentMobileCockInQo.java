package vip.uptime.c.app.modules.teacher.entity.qo;

import java.util.ArrayList;
import java.util.List;

/**
 * Request body clocking in the student found by mobile number on the chosen schedules.
 */
public class StudentMobileCockInQo {

    private String companyId;
    private String createDate;
    private String mobile;
    private List<String> scheduleIdList;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Never returns null: a missing list is replaced by an empty one kept in the field, so
     * callers can add to it directly.
     */
    public List<String> getScheduleIdList() {
        if (scheduleIdList == null) {
            scheduleIdList = new ArrayList<>();
        }
        return scheduleIdList;
    }

    public void setScheduleIdList(List<String> scheduleIdList) {
        this.scheduleIdList = scheduleIdList;
    }
}
