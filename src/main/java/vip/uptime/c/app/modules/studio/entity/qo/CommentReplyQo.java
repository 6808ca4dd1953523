package vip.uptime.c.app.modules.studio.entity.qo;

import vip.uptime.c.app.base.PageQuery;

/**
 * Paged query for the replies to one comment.
 */
public class CommentReplyQo extends PageQuery {

    private String commentId;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }
}
