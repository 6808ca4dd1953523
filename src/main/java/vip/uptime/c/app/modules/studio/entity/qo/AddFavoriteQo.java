package vip.uptime.c.app.modules.studio.entity.qo;

/**
 * Request body that sets or clears the favorite flag ("1" or "0") on an object.
 */
public class AddFavoriteQo {

    private String favorite;
    private String objectId;
    private String type;

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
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
