/*
 * Names a company, a schedule and the students to clock in for that schedule, and is the input
 * that ClockInSelectClassModel.submitStudentClockIn sends to the clock-in service.
 */
package vip.uptime.c.app.modules.teacher.entity.qo;

import java.util.ArrayList;
import java.util.List;

public class StudentCockInQo {


    private String companyId;

    private String scheduleId;

    private List<String> studentIdList;

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public List<String> getStudentIdList() {
        // Creates an empty list the first time the list is read while null, so callers can add ids
        // without a null check. After setStudentIdList(null), the next read makes a fresh empty
        // list again.
        if (studentIdList == null) {
            studentIdList = new ArrayList<>();
        }
        return studentIdList;
    }

    public void setStudentIdList(List<String> studentIdList) {
        this.studentIdList = studentIdList;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
