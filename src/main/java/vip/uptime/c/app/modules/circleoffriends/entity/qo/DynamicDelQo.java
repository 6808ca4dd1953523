package vip.uptime.c.app.modules.circleoffriends.entity.qo;

/**
 * Request body naming the moment to delete.
 */
public class DynamicDelQo {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
