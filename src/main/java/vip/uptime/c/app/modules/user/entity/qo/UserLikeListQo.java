/*
 * Adds studio and user filters to the paging fields inherited from PageQuery; both stay null until
 * set and are not checked here.
 */
package vip.uptime.c.app.modules.user.entity.qo;

import vip.uptime.c.app.base.PageQuery;

/**
 * Paged query for the moments a user praised.
 */
public class UserLikeListQo extends PageQuery {
    private String companyId;
    private String userId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
