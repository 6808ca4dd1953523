package vip.uptime.app.event;

/**
 * Event with no data, posted when a comment has been created.
 */
public class CommentCreatedEvent {
}
