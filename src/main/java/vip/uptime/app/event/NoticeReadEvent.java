package vip.uptime.app.event;

/**
 * Event with no data, posted when a notice has been read.
 */
public class NoticeReadEvent {
}
