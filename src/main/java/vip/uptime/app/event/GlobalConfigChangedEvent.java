package vip.uptime.app.event;

/**
 * Event with no data, posted when the global configuration changes.
 */
public class GlobalConfigChangedEvent {
}
