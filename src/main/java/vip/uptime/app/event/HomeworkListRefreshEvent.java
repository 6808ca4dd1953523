package vip.uptime.app.event;

/**
 * Event with no data, posted to ask the homework lists to reload.
 */
public class HomeworkListRefreshEvent {
}
