package vip.uptime.app.event;

/**
 * Event with no data, posted when a dynamic has been published.
 */
public class DynamicPublishedEvent {
}
