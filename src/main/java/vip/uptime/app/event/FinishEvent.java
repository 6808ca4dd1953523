package vip.uptime.app.event;

/**
 * Event with no data, posted to ask a screen to finish.
 */
public class FinishEvent {
}
