package vip.uptime.c.app.modules.teacher.entity;

/**
 * One clock-in record: the student and the course and class it was for.
 */
public class ClockInHistoryEntity {

    private String className;
    private String courseName;
    private String name;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
