package vip.uptime.c.app.modules.circleoffriends.entity.qo;

import vip.uptime.c.app.base.PageQuery;

/**
 * Request body naming one moment to load, or a page of one user's moments.
 */
public class DynamicQo extends PageQuery {

    private String dynamicId;
    private String userId;

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
