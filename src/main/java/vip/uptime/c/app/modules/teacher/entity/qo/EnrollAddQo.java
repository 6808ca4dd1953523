/*
 * Mutable bean of twenty-six String fields, each with a plain getter and setter and no validation,
 * defaults or derived values, so every field is null until set. Each id field sits next to its
 * name field and nothing links them: a caller that sets an id must also set its name, or the two
 * drift apart. Java serialization needs no extra code because every field is a String. With no
 * serialVersionUID declared, the runtime derives one from the class shape, so adding, removing or
 * retyping a field changes it and data written by the old shape no longer reads.
 */
package vip.uptime.c.app.modules.teacher.entity.qo;

import java.io.Serializable;

/**
 * Request body for an enrolment. It also carries the display names of the chosen card, class, course,
 * discount and payment type, and is handed to the success screen in an intent, hence Serializable.
 */
public class EnrollAddQo implements Serializable {

    private String area;
    /**
     * Date text is kept exactly as given; no format is parsed or checked here.
     */
    private String birthday;
    /**
     * Goes with cardName; the setters are independent, so changing the card means setting both.
     */
    private String cardId;
    private String cardName;
    private String classId;
    private String className;
    /**
     * Numbers are held as text, like totalPay; this class never parses them, so a non-numeric
     * value passes through untouched.
     */
    private String clockCount;
    private String companyId;
    private String courseId;
    private String courseName;
    /**
     * data and dataFrom are free strings, and this class defines no allowed values for them.
     */
    private String data;
    private String dataFrom;
    /**
     * Paired with discountName; nothing here requires either one to be set.
     */
    private String discountId;
    private String discountName;
    private String emergencyPhone;
    private String mobile;
    private String name;
    /**
     * Goes with payTypeName, and only the two setters keep the pair in step.
     */
    private String payType;
    private String payTypeName;
    private String remarks;
    private String sex;
    private String smsCode;
    private String startDate;
    /**
     * An amount kept as text; any rounding or parsing happens outside this class.
     */
    private String totalPay;
    /**
     * Any string is accepted; this class defines no values for it.
     */
    private String twiceSure;
    private String userId;

    /**
     * Each getter returns the stored reference as is, or null if its setter was never called.
     */
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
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

    public String getClockCount() {
        return clockCount;
    }

    public void setClockCount(String clockCount) {
        this.clockCount = clockCount;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDataFrom() {
        return dataFrom;
    }

    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }

    public String getDiscountId() {
        return discountId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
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

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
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

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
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

    public String getTwiceSure() {
        return twiceSure;
    }

    public void setTwiceSure(String twiceSure) {
        this.twiceSure = twiceSure;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
