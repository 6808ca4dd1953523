package vip.uptime.app.event;

/**
 * Event with no data, posted to ask the course list to reload.
 */
public class CourseRefreshEvent {
}
