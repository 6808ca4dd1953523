package vip.uptime.app.event;

/**
 * Event with no data, posted to ask for the notice count again.
 */
public class NoticeCountRefreshEvent {
}
