package vip.uptime.c.app.modules.user.entity.qo;

/**
 * Request body that stores this device's push channel (the push SDK's device token) for the
 * signed-in user.
 */
public class ChannelSaveQo {

    private String channelId;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
