/*
 * Query object for the course home request: the PageQuery paging fields plus company id, office id
 * and a banner flag, each a String that stays null until its setter is called.
 */
package vip.uptime.c.app.modules.home.entity.qo;

import vip.uptime.c.app.base.PageQuery;

public class KcdHomeQo extends PageQuery {
    private String companyId;
    private String needBanner;

    private  String officeId;


    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getNeedBanner() {
        return needBanner;
    }

    public void setNeedBanner(String needBanner) {
        this.needBanner = needBanner;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

}
