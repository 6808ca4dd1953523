package vip.uptime.c.app.modules.studio.entity.qo;

/**
 * Request body for the latest app version of one client type.
 */
public class AppVersionQo {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
