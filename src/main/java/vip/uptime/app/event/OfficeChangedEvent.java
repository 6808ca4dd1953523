package vip.uptime.app.event;

/**
 * Event with no data, posted when the office has been switched.
 */
public class OfficeChangedEvent {
}
