package vip.uptime.c.app.modules.teacher.entity;

/**
 * One student of a class on the clock-in screen. selected is the screen's own check state; enabled
 * tells whether the student can still be checked and is true unless the server says otherwise.
 */
public class ClockInClassStudentEntity {

    private boolean enabled = true;
    private String mobile;
    private String name;
    private boolean selected;
    private String studentId;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
