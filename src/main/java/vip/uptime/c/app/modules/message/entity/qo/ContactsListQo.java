/*
 * Extends PageQuery with user, company and office filters for one contacts tab. MessageApi sends
 * it as the body of getFriends, getChaoCheFriends, getNormalFriends and getGroups. The students
 * tab uses a bare PageQuery instead.
 */
package vip.uptime.c.app.modules.message.entity.qo;

import vip.uptime.c.app.base.PageQuery;

/**
 * Paged query for one contacts tab of a user.
 */
public class ContactsListQo extends PageQuery {
    private String companyId;
    private String officeId;
    /**
     * The user whose contacts or follows are listed.
     */
    private String userId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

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
