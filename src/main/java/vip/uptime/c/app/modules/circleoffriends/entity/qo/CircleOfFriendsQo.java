package vip.uptime.c.app.modules.circleoffriends.entity.qo;

import vip.uptime.c.app.base.PageQuery;

/**
 * Paged query for the moments feed, optionally narrowed to one user, a keyword, an office and a
 * company.
 */
public class CircleOfFriendsQo extends PageQuery {

    private String companyId;
    private String keyword;
    private String officeId;
    private String userId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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
