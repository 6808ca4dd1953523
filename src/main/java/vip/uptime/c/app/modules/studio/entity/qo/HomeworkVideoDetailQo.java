package vip.uptime.c.app.modules.studio.entity.qo;

/**
 * Request body naming one homework video.
 */
public class HomeworkVideoDetailQo {

    private String objectId;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}
