/*
 * Groups a user's leave applications in two lists of the same nested bean type. Neither the holder
 * nor the bean checks anything: each setter stores its argument and each getter returns it
 * unchanged. Only the bean is Serializable, so a single application can travel on its own while
 * the holder cannot.
 */
package vip.uptime.c.app.modules.add.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The leave applications of a user, split into those still waiting and the others.
 */
public class LeaveApplyEntity {

    /**
     * No initializer, so this is null until set; check for null before iterating, since an empty
     * list and a missing list are not the same here.
     */
    private List<ApplyListBean> applyList;
    /**
     * Also null until set, independent of applyList; either list may be present without the other.
     */
    private List<ApplyListBean> waitApplyList;

    public List<ApplyListBean> getApplyList() {
        return applyList;
    }

    public void setApplyList(List<ApplyListBean> applyList) {
        this.applyList = applyList;
    }

    public List<ApplyListBean> getWaitApplyList() {
        return waitApplyList;
    }

    public void setWaitApplyList(List<ApplyListBean> waitApplyList) {
        this.waitApplyList = waitApplyList;
    }

    /**
     * One leave application. It is Serializable because the detail screen receives it in an intent.
     */
    public static class ApplyListBean implements Serializable {

        /**
         * Every field of the bean is a String, dates and times included, so no format or range is
         * checked here and comparing two dates means parsing them first.
         */
        private String approveDateTime;
        private String approveUserName;
        private String className;
        private String courseName;
        private String createDate;
        private String id;
        /**
         * Kept as text; arithmetic needs Integer.parseInt or similar, which throws
         * NumberFormatException on null or on text like "1.5".
         */
        private String leaveCourseHour;
        private String leaveDate;
        private String leaveTime;
        private String reason;
        private String scheduleId;
        /**
         * A String, so compare it with equals rather than ==; the code gives no fixed set of
         * values.
         */
        private String status;
        private String userAvatar;
        private String userName;
        /**
         * Stored as whatever text is set; nothing here derives it from leaveDate or keeps the two
         * consistent.
         */
        private String weekDay;

        public String getApproveDateTime() {
            return approveDateTime;
        }

        public void setApproveDateTime(String approveDateTime) {
            this.approveDateTime = approveDateTime;
        }

        public String getApproveUserName() {
            return approveUserName;
        }

        public void setApproveUserName(String approveUserName) {
            this.approveUserName = approveUserName;
        }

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

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLeaveCourseHour() {
            return leaveCourseHour;
        }

        public void setLeaveCourseHour(String leaveCourseHour) {
            this.leaveCourseHour = leaveCourseHour;
        }

        public String getLeaveDate() {
            return leaveDate;
        }

        public void setLeaveDate(String leaveDate) {
            this.leaveDate = leaveDate;
        }

        public String getLeaveTime() {
            return leaveTime;
        }

        public void setLeaveTime(String leaveTime) {
            this.leaveTime = leaveTime;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public void setScheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getWeekDay() {
            return weekDay;
        }

        public void setWeekDay(String weekDay) {
            this.weekDay = weekDay;
        }
    }
}
