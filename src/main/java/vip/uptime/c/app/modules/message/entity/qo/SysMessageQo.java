package vip.uptime.c.app.modules.message.entity.qo;

import vip.uptime.c.app.base.PageQuery;

/**
 * Paged query for the system messages of a studio.
 */
public class SysMessageQo extends PageQuery {
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
