package vip.uptime.app.event;

/**
 * Event with no data, posted to ask a dynamics list to refresh.
 */
public class RefreshDynamicEvent {
}
