package vip.uptime.app.event;

/**
 * Event with no data, posted to ask the message list to reload.
 */
public class MessageRefreshEvent {
}
