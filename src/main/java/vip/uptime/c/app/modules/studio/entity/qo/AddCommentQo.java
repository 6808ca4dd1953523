package vip.uptime.c.app.modules.studio.entity.qo;

/**
 * Request body for a new comment on an object of the given type.
 */
public class AddCommentQo {

    private String content;
    private String objectId;
    private String type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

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
