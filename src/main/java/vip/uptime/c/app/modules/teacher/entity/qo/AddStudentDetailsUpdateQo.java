/*
 * Collects a student's profile fields and companyId as text for one save request. Every field
 * stays null until its setter runs, so a request built without the confirmation step carries null
 * twiceSure and smsCode.
 */
package vip.uptime.c.app.modules.teacher.entity.qo;

/**
 * Request body saving a student's details. twiceSure and smsCode are set when the first save
 * reported an existing mobile number and the teacher confirmed with an SMS code.
 */
public class AddStudentDetailsUpdateQo {

    /**
     * age is text, not a number, so a value such as "7" must be parsed by whoever needs arithmetic
     * on it.
     */
    private String age;
    private String area;
    private String companyId;
    /**
     * Sent as given. Nothing here restricts it to a fixed set of values.
     */
    private String dataFrom;
    private String emergencyPhone;
    private String intentCourse;
    private String mobile;
    private String name;
    private String remarks;
    private String sex;
    /**
     * Set smsCode together with twiceSure for a confirmed save. Setting only one leaves the other
     * null.
     */
    private String smsCode;
    private String twiceSure;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getDataFrom() {
        return dataFrom;
    }

    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    public void setIntentCourse(String intentCourse) {
        this.intentCourse = intentCourse;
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

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getTwiceSure() {
        return twiceSure;
    }

    public void setTwiceSure(String twiceSure) {
        this.twiceSure = twiceSure;
    }
}
