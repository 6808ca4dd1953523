/*
 * Groups students by class for the student list: each StudentEntity is one class header with its
 * course name, class name and index initial, and studentList holds the StudentListBean rows
 * beneath it. The outer class is not Serializable, so only a single StudentListBean can travel as
 * a Serializable extra.
 */
package vip.uptime.c.app.modules.studio.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One class of students: the course and class names, the initial used for the index bar, and the
 * students themselves.
 */
public class StudentEntity {

    /**
     * className and courseName are display text for the header; neither is an id.
     */
    private String className;
    private String courseName;
    private String pinyinFirst;
    /**
     * Null until set, so check it before reading sizes or rows.
     */
    private List<StudentListBean> studentList;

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

    public String getPinyinFirst() {
        return pinyinFirst;
    }

    public void setPinyinFirst(String pinyinFirst) {
        this.pinyinFirst = pinyinFirst;
    }

    public List<StudentListBean> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<StudentListBean> studentList) {
        this.studentList = studentList;
    }

    /**
     * One student. It is Serializable because the detail screen receives it in an intent.
     */
    public static class StudentListBean implements Serializable {

        /**
         * The phone number as a String, so leading zeros and a plus sign survive.
         */
        private String mobile;
        /**
         * name and userFullName are filled independently; nothing here keeps them in step.
         */
        private String name;
        private String remarks;
        /**
         * userAvatar and userPhoto are two separate images, the same pair TeacherEntity carries.
         */
        private String userAvatar;
        private String userFullName;
        /**
         * Kept as a String like every other id in these entities.
         */
        private String userId;
        private String userIntroduction;
        private String userPhoto;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getUserFullName() {
            return userFullName;
        }

        public void setUserFullName(String userFullName) {
            this.userFullName = userFullName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserIntroduction() {
            return userIntroduction;
        }

        public void setUserIntroduction(String userIntroduction) {
            this.userIntroduction = userIntroduction;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }
    }
}
