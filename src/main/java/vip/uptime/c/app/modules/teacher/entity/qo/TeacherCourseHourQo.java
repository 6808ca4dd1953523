/*
 * Adds class, company and teacher ids to the PageQuery paging; all three are plain strings that
 * start null.
 */
package vip.uptime.c.app.modules.teacher.entity.qo;

import vip.uptime.c.app.base.PageQuery;

/**
 * Paged query for a teacher's course hours, optionally within one class.
 */
public class TeacherCourseHourQo extends PageQuery {

    /**
     * Left null when no single class is wanted; this class does not check which ids are set.
     */
    private String classId;
    private String companyId;
    private String teacherId;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }
}
