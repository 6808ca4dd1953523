package vip.uptime.c.app.modules.studio.entity.qo;

/**
 * Request body for one course and the resource type to list.
 */
public class CourseQo {

    private String courseId;
    private String type;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
