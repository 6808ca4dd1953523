package vip.uptime.app.event;

/**
 * Event with no data, posted when a leave request has been sent.
 */
public class LeaveAppliedEvent {
}
