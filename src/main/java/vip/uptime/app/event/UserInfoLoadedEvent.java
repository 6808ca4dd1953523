package vip.uptime.app.event;

/**
 * Event with no data, posted when the user information has loaded.
 */
public class UserInfoLoadedEvent {
}
