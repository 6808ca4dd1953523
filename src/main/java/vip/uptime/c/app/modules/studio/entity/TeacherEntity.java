/*
 * Holds one teacher's profile as the server sends it, with the same profile fields as
 * StudentEntity.StudentListBean except that course takes the place of mobile, name and remarks.
 */
package vip.uptime.c.app.modules.studio.entity;

import java.io.Serializable;

/**
 * One teacher. It is Serializable because the detail screen receives it in an intent.
 */
public class TeacherEntity implements Serializable {

    /**
     * A single string per teacher; no list of courses is kept here.
     */
    private String course;
    private String userAvatar;
    private String userFullName;
    /**
     * Kept as a String like the ids in the other entities.
     */
    private String userId;
    private String userIntroduction;
    private String userPhoto;

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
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
