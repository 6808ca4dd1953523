/*
 * Carries the values sent for a pigai action on one homework: the company and homework ids, a
 * teacher answer, a star value, an other value, and the liliang, lvdong, xietiao and yinyue
 * values. All nine fields are Strings with plain accessors, and nothing is validated or defaulted,
 * so any unset field stays null.
 */
package vip.uptime.c.app.modules.teacher.entity.qo;

public class HomeworkPigaiQo {

    private String companyId;

    /**
     * Identifies the homework these values belong to; the class itself does not require it to be
     * set.
     */
    private String homeworkId;

    private String liliang;

    private String lvdong;

    private String other;

    /**
     * The star value is plain text, so this class enforces no numeric form or range on it.
     */
    private String star;

    private String teacherAnswer;

    private String xietiao;

    private String yinyue;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getLiliang() {
        return liliang;
    }

    public void setLiliang(String liliang) {
        this.liliang = liliang;
    }

    public String getLvdong() {
        return lvdong;
    }

    public void setLvdong(String lvdong) {
        this.lvdong = lvdong;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getTeacherAnswer() {
        return teacherAnswer;
    }

    public void setTeacherAnswer(String teacherAnswer) {
        this.teacherAnswer = teacherAnswer;
    }

    public String getXietiao() {
        return xietiao;
    }

    public void setXietiao(String xietiao) {
        this.xietiao = xietiao;
    }

    public String getYinyue() {
        return yinyue;
    }

    public void setYinyue(String yinyue) {
        this.yinyue = yinyue;
    }
}
