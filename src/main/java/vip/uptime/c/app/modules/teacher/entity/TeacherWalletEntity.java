/*
 * The wallet totals are four separate text fields, kept alongside a list of CourseClassListBean
 * entries, one per class taught. Nothing here derives a total from the list or checks that the
 * figures agree. Every field has a plain getter and setter and stays null until set.
 */
package vip.uptime.c.app.modules.teacher.entity;

import java.util.List;

/**
 * The teacher's wallet: this month's fees and commission, unpaid and yearly salary, and the classes
 * taught.
 */
public class TeacherWalletEntity {

    private List<CourseClassListBean> courseClassList;
    /**
     * All money totals are text, so arithmetic on them needs parsing. For exact sums, BigDecimal
     * is safer than double: in double, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private String monthNopaySalary;
    private String nowMonthKsf;
    private String nowMonthTc;
    private String yearPaySalary;

    public List<CourseClassListBean> getCourseClassList() {
        return courseClassList;
    }

    public void setCourseClassList(List<CourseClassListBean> courseClassList) {
        this.courseClassList = courseClassList;
    }

    public String getMonthNopaySalary() {
        return monthNopaySalary;
    }

    public void setMonthNopaySalary(String monthNopaySalary) {
        this.monthNopaySalary = monthNopaySalary;
    }

    public String getNowMonthKsf() {
        return nowMonthKsf;
    }

    public void setNowMonthKsf(String nowMonthKsf) {
        this.nowMonthKsf = nowMonthKsf;
    }

    public String getNowMonthTc() {
        return nowMonthTc;
    }

    public void setNowMonthTc(String nowMonthTc) {
        this.nowMonthTc = nowMonthTc;
    }

    public String getYearPaySalary() {
        return yearPaySalary;
    }

    public void setYearPaySalary(String yearPaySalary) {
        this.yearPaySalary = yearPaySalary;
    }

    /**
     * One class the teacher teaches, with its hour price and hours this month and year.
     */
    public static class CourseClassListBean {

        private String advanced;
        /**
         * classId is the only id on a class entry; the course is carried by name alone.
         */
        private String classId;
        private String className;
        /**
         * Hours and hourPrice are text. For example, 12 hours at 50 per hour comes to 600 only
         * after parsing both, and this class does no such calculation.
         */
        private String courseMonthHour;
        private String courseName;
        private String courseYearHour;
        private String hourPrice;

        public String getAdvanced() {
            return advanced;
        }

        public void setAdvanced(String advanced) {
            this.advanced = advanced;
        }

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

        public String getCourseMonthHour() {
            return courseMonthHour;
        }

        public void setCourseMonthHour(String courseMonthHour) {
            this.courseMonthHour = courseMonthHour;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseYearHour() {
            return courseYearHour;
        }

        public void setCourseYearHour(String courseYearHour) {
            this.courseYearHour = courseYearHour;
        }

        public String getHourPrice() {
            return hourPrice;
        }

        public void setHourPrice(String hourPrice) {
            this.hourPrice = hourPrice;
        }
    }
}
