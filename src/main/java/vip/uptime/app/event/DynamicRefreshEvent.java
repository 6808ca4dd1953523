package vip.uptime.app.event;

/**
 * Event with no data, posted to ask the dynamics list to reload.
 */
public class DynamicRefreshEvent {
}
