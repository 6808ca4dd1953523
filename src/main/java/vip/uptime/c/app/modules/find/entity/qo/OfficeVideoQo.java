package vip.uptime.c.app.modules.find.entity.qo;

import vip.uptime.c.app.base.PageQuery;

/**
 * Paged query for the videos of an office, as seen by the given user.
 */
public class OfficeVideoQo extends PageQuery {
    private String officeId;
    private String userId;

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
