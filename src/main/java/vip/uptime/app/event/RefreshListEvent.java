package vip.uptime.app.event;

/**
 * Event with no data, posted to ask a list to refresh.
 */
public class RefreshListEvent {
}
