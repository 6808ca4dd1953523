package vip.uptime.app.event;

/**
 * Event with no data, posted when the user information is updated.
 */
public class UserInfoUpdateEvent {
}
