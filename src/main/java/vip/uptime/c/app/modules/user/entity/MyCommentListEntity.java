package vip.uptime.c.app.modules.user.entity;

/**
 * One comment or reply the user wrote, with the moment or video it was written on. type tells a
 * comment from a reply ("reply"); a reply is deleted by replyId, a comment by commentId.
 */
public class MyCommentListEntity {
    private String commentId;
    /** The kind of object commented on ("201"/"202" moments, otherwise videos). */
    private String commentType;
    private String content;
    private String createDate;
    private ObjectBean object;
    private String replyId;
    private String type;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The object the comment was written on: a moment or a video.
     */
    public static class ObjectBean {
        /** For a video, its CC video id. */
        private String content;
        private String id;
        private String imagePath;
        private String title;
        private String type;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
