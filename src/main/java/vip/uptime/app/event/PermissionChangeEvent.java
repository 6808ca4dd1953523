package vip.uptime.app.event;

/**
 * Event with no data, posted when the permissions change.
 */
public class PermissionChangeEvent {
}
