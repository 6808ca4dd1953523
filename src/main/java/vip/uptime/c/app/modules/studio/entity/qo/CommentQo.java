package vip.uptime.c.app.modules.studio.entity.qo;

import vip.uptime.c.app.base.PageQuery;

/**
 * Paged query for the comments on one object.
 */
public class CommentQo extends PageQuery {

    private String objectId;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}
