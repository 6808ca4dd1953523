package vip.uptime.app.event;

/**
 * Event with no data, posted when a message has been read.
 */
public class MessageReadEvent {
}
