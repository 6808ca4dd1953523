package vip.uptime.c.app.modules.circleoffriends.entity.qo;

/**
 * Request body naming one moment to load.
 */
public class DynamicQo {

    private String dynamicId;

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }
}
