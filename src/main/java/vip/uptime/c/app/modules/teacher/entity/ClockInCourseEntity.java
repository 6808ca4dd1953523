/*
 * A plain holder for one scheduled lesson: ids, names, the student count and the study start and
 * end times, all as text, plus the two flags. Each field has a getter and setter, and no method
 * checks one field against another.
 */
package vip.uptime.c.app.modules.teacher.entity;

/**
 * One class lesson that can be clocked in. selected is the screen's own check state; enabled tells
 * whether the lesson can still be checked and is true unless the server says otherwise.
 */
public class ClockInCourseEntity {

    private String classId;
    private String className;
    /**
     * Kept as text, so the count must be parsed before use. Integer.parseInt throws
     * NumberFormatException on a non-numeric value such as "12 " with a trailing space.
     */
    private String classStudentCount;
    private String courseName;
    /**
     * Together with selected, which starts false, this means a fresh object is checkable but
     * unchecked.
     */
    private boolean enabled = true;
    private String scheduleId;
    private boolean selected;
    private String studyEndTime;
    private String studyStartTime;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassStudentCount() {
        return classStudentCount;
    }

    public void setClassStudentCount(String classStudentCount) {
        this.classStudentCount = classStudentCount;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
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

    /**
     * Changes only this flag. Nothing here stops selecting an object whose enabled is false, so
     * callers that honour enabled must check it first.
     */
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
}
