/*
 * Maps one item of the page that MessageApi.getMyComments returns: who wrote the comment, when,
 * and on what. To open the commented object, commentType and object.id are read together. Every
 * field is a plain string or a nested bean, with no checks.
 */
package vip.uptime.c.app.modules.message.entity;

/**
 * One comment that someone wrote on the user's moment or video.
 */
public class MyCommentEntity {
    /** The kind of object commented on, as ActivityJumpUtils.jumpDetails takes it. */
    private String commentType;
    /**
     * The author of the comment, not the logged-in user who receives it.
     */
    private String commentUserId;
    private String commentUserName;
    private String commentUserPhoto;
    /**
     * Kept exactly as the server sends it. Nothing here parses or formats it.
     */
    private String createDate;
    /**
     * Null when the response has no object, so check it before calling getId.
     */
    private ObjectBean object;

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getCommentUserId() {
        return commentUserId;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public String getCommentUserName() {
        return commentUserName;
    }

    public void setCommentUserName(String commentUserName) {
        this.commentUserName = commentUserName;
    }

    public String getCommentUserPhoto() {
        return commentUserPhoto;
    }

    public void setCommentUserPhoto(String commentUserPhoto) {
        this.commentUserPhoto = commentUserPhoto;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * The moment or video the comment was written on.
     */
    public static class ObjectBean {
        /**
         * Id of the commented moment or video. On its own it does not say which kind; commentType
         * does.
         */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
