package vip.uptime.app.event;

/**
 * Event with no data, posted when a user is blocked or unblocked.
 */
public class BlockChangedEvent {
}
