package vip.uptime.c.app.modules.user.entity.qo;

/**
 * Request body for deleting a comment or a reply: id is the comment id or the reply id, as type
 * says.
 */
public class DelMyCommentQo {
    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
