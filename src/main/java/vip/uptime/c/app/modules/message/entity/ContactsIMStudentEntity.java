package vip.uptime.c.app.modules.message.entity;

import java.util.List;

/**
 * One letter group of the students in the student contact list.
 */
public class ContactsIMStudentEntity {
    /** The first letter of the names in this group, shown in the index bar. */
    private String pinyinFirst;
    private List<StudentListBean> studentList;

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
     * One student.
     */
    public static class StudentListBean {
        /** "1" when the logged-in user follows the student. */
        private String isGuanzhu;
        private String userAvatar;
        private String userFullName;
        private String userId;

        public String getIsGuanzhu() {
            return isGuanzhu;
        }

        public void setIsGuanzhu(String isGuanzhu) {
            this.isGuanzhu = isGuanzhu;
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
    }
}
