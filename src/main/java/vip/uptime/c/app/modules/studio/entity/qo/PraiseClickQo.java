package vip.uptime.c.app.modules.studio.entity.qo;

/**
 * Request body for praising an object or taking the praise back; praise carries the operation.
 */
public class PraiseClickQo {

    private String objectId;
    private int praise;
    private String type;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
