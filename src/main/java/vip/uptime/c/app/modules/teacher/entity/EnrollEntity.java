/*
 * Carries four independent lists that fill the enrolment form's choices, each with a plain getter
 * and setter. Cards sit two levels deep: a CardTypeListBean groups CardListBean entries under a
 * packageName, and classes sit inside each CourseListBean. discountValue is the one numeric field,
 * a double, while card prices are text. Pricing a choice therefore means parsing price before
 * combining it with a DiscountListBean. Any list never set is null rather than empty.
 */
package vip.uptime.c.app.modules.teacher.entity;

import java.util.List;

/**
 * The choices of the enrolment form: card types with their cards, courses with their classes,
 * discounts and payment types.
 */
public class EnrollEntity {

    /**
     * Null until set. The getters hand back the stored lists, so filtering one in place changes
     * what later callers see.
     */
    private List<CardTypeListBean> cardTypeList;
    private List<CourseListBean> courseList;
    private List<DiscountListBean> discountList;
    private List<PayTypeListBean> payTypeList;

    public List<CardTypeListBean> getCardTypeList() {
        return cardTypeList;
    }

    public void setCardTypeList(List<CardTypeListBean> cardTypeList) {
        this.cardTypeList = cardTypeList;
    }

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseListBean> courseList) {
        this.courseList = courseList;
    }

    public List<DiscountListBean> getDiscountList() {
        return discountList;
    }

    public void setDiscountList(List<DiscountListBean> discountList) {
        this.discountList = discountList;
    }

    public List<PayTypeListBean> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<PayTypeListBean> payTypeList) {
        this.payTypeList = payTypeList;
    }

    /**
     * Cards are reachable only through their type. To list every card, loop over cardTypeList and
     * then over each getCardList(), and either level may be null.
     */
    public static class CardTypeListBean {

        private List<CardListBean> cardList;
        private String packageName;

        public List<CardListBean> getCardList() {
            return cardList;
        }

        public void setCardList(List<CardListBean> cardList) {
            this.cardList = cardList;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public static class CardListBean {

            private String id;
            private String name;
            /**
             * Price is text, so parse it before arithmetic. For example, Double.parseDouble("100")
             * gives 100.0, while null throws NullPointerException and a non-numeric string throws
             * NumberFormatException.
             */
            private String price;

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }

    /**
     * A course and the classes it offers. Its ClassListBean is a separate nested type from the one
     * in AddStudentCourseEntity, even though both hold just an id and a name, so the two cannot be
     * used in place of each other.
     */
    public static class CourseListBean {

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

    /**
     * A discount; type "1" takes discountValue off the price, any other type multiplies the price by it.
     */
    public static class DiscountListBean {

        /**
         * A double that defaults to 0.0 when never set. With a price of 100, subtracting a value
         * of 20 gives 100 - 20 = 80, and multiplying by a value of 0.8 gives 100 * 0.8 = 80. An
         * unset value multiplies any price to 0.
         */
        private double discountValue;
        private String id;
        private String name;
        private String type;

        public double getDiscountValue() {
            return discountValue;
        }

        public void setDiscountValue(double discountValue) {
            this.discountValue = discountValue;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Pairs a label with a value, both text. Nothing here ties the pair to a card or a discount.
     */
    public static class PayTypeListBean {

        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
