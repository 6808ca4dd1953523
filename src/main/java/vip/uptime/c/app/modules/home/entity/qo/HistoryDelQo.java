package vip.uptime.c.app.modules.home.entity.qo;

/**
 * Request body for deleting one entry of the viewing history.
 */
public class HistoryDelQo {
    private String objectId;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}
