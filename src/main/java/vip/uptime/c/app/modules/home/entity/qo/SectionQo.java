package vip.uptime.c.app.modules.home.entity.qo;

/**
 * Request body for the lessons of a course.
 */
public class SectionQo {
    private String courseId;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
