/*
 * A plain holder with a getter and setter per field. classList stays null until set, not empty.
 * getClassList returns the stored list itself, so changes made through it change this object.
 */
package vip.uptime.c.app.modules.teacher.entity;

import java.util.List;

/**
 * One course that a new student can be put in, with its classes.
 */
public class AddStudentCourseEntity {

    private List<ClassListBean> classList;
    private String id;
    private String name;

    public List<ClassListBean> getClassList() {
        return classList;
    }

    public void setClassList(List<ClassListBean> classList) {
        this.classList = classList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A class within the course. Its only data are an id and a name, both text.
     */
    public static class ClassListBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
