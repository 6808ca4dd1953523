/*
 * Holds a student's profile fields, all as text, and a list of CardListBean entries, one per card.
 * Each card carries its money figures as text (balance, discountPrice and totalPay) along with its
 * status flags. One level further down, each card holds a list of ClassStuListBean entries, each
 * naming a course and a class. Every field has a plain getter and setter, and unset fields are
 * null.
 */
package vip.uptime.c.app.modules.teacher.entity;

import java.util.List;

/**
 * The registered details of an enrolled student and the cards bought.
 */
public class EnrollStudentDetailsEntity {

    /**
     * birthDay and createDate are kept as text in whatever form they arrive. Nothing here parses
     * or checks them.
     */
    private String birthDay;
    /**
     * Null until set. The getter returns the stored list, not a copy.
     */
    private List<CardListBean> cardList;
    private String createDate;
    private String dataFromStr;
    private String emergencyPhone;
    private String facebaidu;
    private String mobile;
    private String name;
    private String remarks;
    /**
     * Text rather than an enum, so any value the sender uses passes through unchecked.
     */
    private String sex;

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public List<CardListBean> getCardList() {
        return cardList;
    }

    public void setCardList(List<CardListBean> cardList) {
        this.cardList = cardList;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDataFromStr() {
        return dataFromStr;
    }

    public void setDataFromStr(String dataFromStr) {
        this.dataFromStr = dataFromStr;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    public String getFacebaidu() {
        return facebaidu;
    }

    public void setFacebaidu(String facebaidu) {
        this.facebaidu = facebaidu;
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

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * One card of the student; isClose and isExpire are "1" for a cancelled or expired card.
     */
    public static class CardListBean {

        /**
         * balance, discountPrice and totalPay are all text, so parse them before comparing or
         * combining. For example, new BigDecimal("120.50").subtract(new BigDecimal("20.50")) gives
         * 100.00, and a null value throws NullPointerException.
         */
        private String balance;
        private String cardName;
        /**
         * A card can list several course and class pairs, and the list stays null until set.
         */
        private List<ClassStuListBean> classStuList;
        private String courseSituation;
        private String discountPrice;
        /**
         * These flags are Strings, so compare with "1".equals(isClose) rather than ==, which
         * compares references. "1".equals also returns false for null instead of throwing.
         */
        private String isClose;
        private String isExpire;
        private String payType;
        private String startDate;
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

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getTotalPay() {
            return totalPay;
        }

        public void setTotalPay(String totalPay) {
            this.totalPay = totalPay;
        }

        /**
         * Holds only names and no ids, so an entry can be shown but not used to look up a class.
         */
        public static class ClassStuListBean {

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
    }
}
