/*
 * Carries one comment as the server sends it: text, id, creation date as text, the author as a
 * UserBean and a list of ReplyListBean entries, each with its own author and the user it answers.
 * The nested types implement Serializable as well, because Java serialization of the outer object
 * throws NotSerializableException if any object it reaches does not.
 */
package vip.uptime.c.app.modules.studio.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One comment with its author and the first replies. It is Serializable because the detail screen
 * receives it in an intent.
 */
public class CommentListEntity implements Serializable {

    private String commentContent;
    /**
     * The id a reply request names; AddReplyCommentQo carries it in its own commentId field.
     */
    private String commentId;
    /**
     * Kept as the server's text; nothing here parses or formats it.
     */
    private String createDate;
    /**
     * A separate total kept apart from replyList, which holds only the first replies, so the two
     * need not match.
     */
    private int replyCount;
    /**
     * Null until set, so callers check it before iterating.
     */
    private List<ReplyListBean> replyList;
    private UserBean user;

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public List<ReplyListBean> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyListBean> replyList) {
        this.replyList = replyList;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * One reply; replyUser is the user it answers and is null for a reply to the comment itself.
     */
    public static class ReplyListBean implements Serializable {

        private String createDate;
        private String replyContent;
        /**
         * Identifies the reply itself; the thread it belongs to is the enclosing comment's
         * commentId.
         */
        private String replyId;
        private UserBean replyUser;
        /**
         * The author of this reply, as opposed to replyUser, the person answered.
         */
        private UserBean user;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public String getReplyId() {
            return replyId;
        }

        public void setReplyId(String replyId) {
            this.replyId = replyId;
        }

        public UserBean getReplyUser() {
            return replyUser;
        }

        public void setReplyUser(UserBean replyUser) {
            this.replyUser = replyUser;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }
    }

    /**
     * Shared by the comment author and both user fields of a reply, so one Serializable type
     * covers every person in the thread.
     */
    public static class UserBean implements Serializable {

        private String userAvatar;
        private String userFullName;
        private String userId;

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getUserFullName() {
            return userFullName;
        }

        public void setUserFullName(String userFullName) {
            this.userFullName = userFullName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
