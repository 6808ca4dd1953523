package vip.uptime.app.event;

/**
 * Event with no data, posted when a comment with media has been sent.
 */
public class CommentSentEvent {
}
