/*
 * Paged query for a homework video list. It extends PageQuery, so it also carries whatever paging
 * fields that class defines, and adds five string filters: roleEn, companyId, pigai, scheduleDate
 * and scheduleId. StudentHomeworkVideoListModel sends it unchanged to the homework service's
 * getHomeworkList request.
 */
package vip.uptime.c.app.modules.studio.entity.qo;

import vip.uptime.c.app.base.PageQuery;

public class HomeworkVideoListQo extends PageQuery {
    private String  roleEn;

    private String  companyId;

    private String  pigai;

    /**
     * Stored as text, so no date parsing or format check happens here; whatever string is set is
     * what gets sent.
     */
    private String  scheduleDate;

    private String  scheduleId;

    public String getRoleEn(){
        return roleEn;
    }
    public void setRoleEn(String roleEn){
        this.roleEn = roleEn;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getPigai() {
        return pigai;
    }

    public void setPigai(String pigai) {
        this.pigai = pigai;
    }

    public String getScheduleDate(){
        return scheduleDate;
    }
    public void setScheduleDate(String scheduleDate){
        this.scheduleDate = scheduleDate;
    }

    public String getScheduleId(){
        return scheduleId;
    }
    public void setScheduleId(String scheduleId){
        this.scheduleId = scheduleId;
    }

}
