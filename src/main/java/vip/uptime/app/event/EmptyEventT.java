package vip.uptime.app.event;

/**
 * Event with no data, posted when the stored user has changed.
 */
public class EmptyEventT {
}
