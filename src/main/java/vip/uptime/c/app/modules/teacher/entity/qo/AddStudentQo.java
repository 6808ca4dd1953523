/*
 * Holds the company id that scopes a paged student query; the paging itself comes from the
 * PageQuery superclass.
 */
package vip.uptime.c.app.modules.teacher.entity.qo;

import vip.uptime.c.app.base.PageQuery;

/**
 * Paged query over one company's students.
 */
public class AddStudentQo extends PageQuery {

    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
