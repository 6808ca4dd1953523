package vip.uptime.app.event;

/**
 * Event with no data, posted when the stored user information changes.
 */
public class UserInfoChangeEvent {
}
