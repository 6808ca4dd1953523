/*
 * A plain holder of one student's mobile, name, photo, remarks and userId, all as text with a
 * getter and setter each. Any field never set stays null.
 */
package vip.uptime.c.app.modules.teacher.entity;

/**
 * One student in the list of added students.
 */
public class AddStudentEntity {

    private String mobile;
    private String name;
    private String photo;
    private String remarks;
    private String userId;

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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
