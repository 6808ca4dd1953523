package vip.uptime.c.app.modules.teacher.entity.qo;

import java.util.ArrayList;
import java.util.List;

/**
 * Request body clocking in whole classes, one entry per class and schedule.
 */
public class ClassClockInQo {

    private String companyId;
    private List<DakaListBean> dakaList;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * Never returns null: a missing list is replaced by an empty one kept in the field, so
     * callers can add to it directly.
     */
    public List<DakaListBean> getDakaList() {
        if (dakaList == null) {
            dakaList = new ArrayList<>();
        }
        return dakaList;
    }

    public void setDakaList(List<DakaListBean> dakaList) {
        this.dakaList = dakaList;
    }

    public static class DakaListBean {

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
}
