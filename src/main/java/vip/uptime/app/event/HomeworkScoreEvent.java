package vip.uptime.app.event;

/**
 * Event with no data, posted when a homework has been scored.
 */
public class HomeworkScoreEvent {
}
