/*
 * Pairs a userName with that user's list of ScheduleListBean entries. Both fields start null, and
 * getScheduleList returns the stored list itself, so adding to or clearing it changes this entity.
 */
package vip.uptime.c.app.modules.teacher.entity;

import java.util.List;

/**
 * The student found by mobile number, with the schedules that student can be clocked in on.
 */
public class ClockInQueryEntity {

    /**
     * Null until set rather than empty, so code that iterates it has to handle null.
     */
    private List<ScheduleListBean> scheduleList;
    private String userName;

    public List<ScheduleListBean> getScheduleList() {
        return scheduleList;
    }

    public void setScheduleList(List<ScheduleListBean> scheduleList) {
        this.scheduleList = scheduleList;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * One schedule of the student; selected is the screen's own check state.
     */
    public static class ScheduleListBean {

        /**
         * Each schedule carries its own className and courseName, so one row can be shown from
         * this object alone.
         */
        private String className;
        private String courseName;
        private String scheduleId;
        /**
         * False by default, so a freshly filled list starts with nothing checked.
         */
        private boolean selected;
        private String studyEndTime;
        private String studyStartTime;
        /**
         * weekDay, studyStartTime and studyEndTime are all text. Sorting schedules by time needs
         * parsing, or a string order that happens to match the format.
         */
        private String weekDay;

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public void setScheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getStudyEndTime() {
            return studyEndTime;
        }

        public void setStudyEndTime(String studyEndTime) {
            this.studyEndTime = studyEndTime;
        }

        public String getStudyStartTime() {
            return studyStartTime;
        }

        public void setStudyStartTime(String studyStartTime) {
            this.studyStartTime = studyStartTime;
        }

        public String getWeekDay() {
            return weekDay;
        }

        public void setWeekDay(String weekDay) {
            this.weekDay = weekDay;
        }
    }
}
