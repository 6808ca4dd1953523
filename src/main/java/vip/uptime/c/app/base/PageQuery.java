package vip.uptime.c.app.base;

/**
 * Request body for a paged list; other queries extend it. A null page number is left out of the
 * JSON.
 */
public class PageQuery {

    private Integer pageNo;

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }
}
