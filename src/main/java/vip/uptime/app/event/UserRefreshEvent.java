package vip.uptime.app.event;

/**
 * Event with no data, posted to ask the user page to refresh.
 */
public class UserRefreshEvent {
}
