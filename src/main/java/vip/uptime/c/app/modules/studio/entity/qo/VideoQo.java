package vip.uptime.c.app.modules.studio.entity.qo;

/**
 * Request body naming one video object of the given type.
 */
public class VideoQo {

    private String objectId;
    private String type;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
