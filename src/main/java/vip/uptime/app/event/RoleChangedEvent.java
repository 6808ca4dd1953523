package vip.uptime.app.event;

/**
 * Event with no data, posted when the user's role changes.
 */
public class RoleChangedEvent {
}
