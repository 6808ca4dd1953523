package vip.uptime.app.event;

/**
 * Event with no data, posted when the office is switched.
 */
public class OfficeChangeEvent {
}
