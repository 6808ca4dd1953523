/*
 * Holds one course-card record as the server sends it, with two nested lists: the classes the card
 * belongs to and its weekly lessons. Every value is kept as the received String, including money
 * amounts, dates and flags. Callers must parse or compare the text themselves, because nothing
 * here converts or validates it. Both lists stay null until they are set. The getters return the
 * stored list itself, so a caller's edits show through the entity.
 */
package vip.uptime.c.app.modules.user.entity;

import java.util.List;

/**
 * One course card (taocan) of the student, with its classes and weekly schedule. The flags are
 * "1" when set.
 */
public class MyTaocanListEntity {
    /**
     * Text only, so "0" and "0.00" are different strings; compare amounts only after parsing them.
     */
    private String balance;
    private String cardName;
    /**
     * Kept apart from scheduleList; nothing links the entries of the two lists beyond their
     * matching className and courseName text.
     */
    private List<ClassStuListBean> classStuList;
    private String courseSituation;
    private String discountPrice;
    /**
     * Dates stay strings, so checking whether a card has ended needs parsing outside this class;
     * isExpire carries that state separately.
     */
    private String endDate;
    /**
     * Test with "1".equals(isClose) so that a null flag counts as unset instead of throwing.
     */
    private String isClose;
    private String isExpire;
    private String payType;
    /**
     * May be null or empty for a card with no timetable, so guard before iterating.
     */
    private List<ScheduleListBean> scheduleList;
    private String startDate;
    private String stuGroupId;
    private String totalPay;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public List<ClassStuListBean> getClassStuList() {
        return classStuList;
    }

    public void setClassStuList(List<ClassStuListBean> classStuList) {
        this.classStuList = classStuList;
    }

    public String getCourseSituation() {
        return courseSituation;
    }

    public void setCourseSituation(String courseSituation) {
        this.courseSituation = courseSituation;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getIsClose() {
        return isClose;
    }

    public void setIsClose(String isClose) {
        this.isClose = isClose;
    }

    public String getIsExpire() {
        return isExpire;
    }

    public void setIsExpire(String isExpire) {
        this.isExpire = isExpire;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * Returns the stored reference, not a copy, so sorting it in place reorders this entity's
     * schedule.
     */
    public List<ScheduleListBean> getScheduleList() {
        return scheduleList;
    }

    public void setScheduleList(List<ScheduleListBean> scheduleList) {
        this.scheduleList = scheduleList;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStuGroupId() {
        return stuGroupId;
    }

    public void setStuGroupId(String stuGroupId) {
        this.stuGroupId = stuGroupId;
    }

    public String getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(String totalPay) {
        this.totalPay = totalPay;
    }

    /**
     * A class the card is used in.
     */
    public static class ClassStuListBean {
        /**
         * The class and course names are display text; no id is kept here to tell apart two
         * classes with the same name.
         */
        private String className;
        private String courseName;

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
    }

    /**
     * One weekly lesson of the card.
     */
    public static class ScheduleListBean {
        private String className;
        private String courseName;
        /**
         * startTime and endTime are separate strings with no format enforced here, so ordering or
         * overlap checks need parsing elsewhere.
         */
        private String endTime;
        private String room;
        private String startTime;
        /**
         * The day of the week is kept as text; any mapping to a calendar day happens outside this
         * class.
         */
        private String week;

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

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }
    }
}
