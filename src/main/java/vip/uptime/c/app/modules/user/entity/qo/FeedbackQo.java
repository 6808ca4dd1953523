/*
 * Holds the feedback text as given; no check on its length or emptiness happens in this class.
 */
package vip.uptime.c.app.modules.user.entity.qo;

/**
 * Request body for sending feedback.
 */
public class FeedbackQo {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
