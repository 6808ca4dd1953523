package vip.uptime.c.app.modules.circleoffriends.entity.qo;

import vip.uptime.c.app.base.PageQuery;

/**
 * Paged query for the moment notices of one office.
 */
public class DynamicNotReadQo extends PageQuery {

    private String officeId;

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }
}
