/*
 * Query object for the home feed request. It adds company, office, banner flag and video keyword
 * fields to the paging fields inherited from PageQuery, and all of them are plain strings with no
 * checks or defaults.
 */
package vip.uptime.c.app.modules.home.entity.qo;

import vip.uptime.c.app.base.PageQuery;

public class HomeQo extends PageQuery {
    private String companyId;
    /**
     * Stored as text, not a boolean, and null until set; the setter stores any string without
     * checking it.
     */
    private String needBanner;

    private  String officeId;

    private  String videoKeyword;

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

    public String getVideoKeyword() {
        return videoKeyword;
    }

    public void setVideoKeyword(String videoKeyword) {
        this.videoKeyword = videoKeyword;
    }
}
