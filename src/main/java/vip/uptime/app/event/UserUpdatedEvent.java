package vip.uptime.app.event;

/**
 * Event with no data, posted when the user has been updated.
 */
public class UserUpdatedEvent {
}
