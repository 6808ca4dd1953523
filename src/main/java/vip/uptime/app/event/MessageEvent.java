/*
 * Event object wrapping one IM message; BaseApplication posts it on EventBus when a message avatar
 * is long-clicked.
 */
package vip.uptime.app.event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageEvent {

    IMMessage message;

    public MessageEvent(IMMessage message) {
        this.message = message;
    }

    public IMMessage getMessage() {
        return message;
    }
}
