package vip.uptime.app.event;

/**
 * Event with no data, posted when a follow changes.
 */
public class FollowChangedEvent {
}
