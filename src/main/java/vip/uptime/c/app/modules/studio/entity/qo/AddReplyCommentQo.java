/*
 * Request body sent to answer inside a comment thread: commentId names the thread, as in
 * CommentListEntity, replyContent is the text, and replyUserId takes a userId such as a UserBean
 * carries.
 */
package vip.uptime.c.app.modules.studio.entity.qo;

/**
 * Request body for a reply to a comment, addressed to the user being answered.
 */
public class AddReplyCommentQo {

    private String commentId;
    private String replyContent;
    private String replyUserId;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }
}
