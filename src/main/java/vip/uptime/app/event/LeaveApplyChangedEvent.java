package vip.uptime.app.event;

/**
 * Event with no data, posted when a leave request changes.
 */
public class LeaveApplyChangedEvent {
}
