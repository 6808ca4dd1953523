/*
 * Event object that holds either a StudentListBean or a Boolean flag, since each constructor sets
 * at most one of them; the other field stays null, and the no-arg constructor leaves both null.
 */
package vip.uptime.app.event;

import vip.uptime.c.app.modules.studio.entity.StudentEntity;

public class StudentEvent {

    private StudentEntity.StudentListBean student;

    /**
     * Boxed Boolean, so getFlag returns null unless the Boolean constructor was used; unboxing it
     * directly would throw.
     */
    private Boolean flag;

    public StudentEvent() {

    }

    public StudentEvent(Boolean flag) {
        this.flag = flag;
    }


    public StudentEvent(StudentEntity.StudentListBean student) {
        this.student = student;
    }

    public StudentEntity.StudentListBean getStudent() {
        return student;
    }

    public Boolean getFlag() {
        return flag;
    }
}
