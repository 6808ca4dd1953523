package vip.uptime.app.event;

/**
 * Carries the new comment count of the item at a list position.
 */
public class CommentCountEvent {

    private String commentCount;

    private int position;

    public CommentCountEvent(String commentCount, int position) {
        this.commentCount = commentCount;
        this.position = position;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public int getPosition() {
        return position;
    }
}
