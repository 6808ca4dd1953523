/*
 * Adds a company id to the paging inherited from PageQuery, so one request names both the company
 * and the page of history.
 */
package vip.uptime.c.app.modules.teacher.entity.qo;

import vip.uptime.c.app.base.PageQuery;

/**
 * Request body for a company's clock-in history.
 */
public class ClockInHistoryQo extends PageQuery {

    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
