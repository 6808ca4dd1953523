/*
 * Maps one item of the page that MessageApi.getPraises returns for a FansListQo: who gave the
 * praise, when, and on what. praiseType and object.id together pick the detail page to open. Every
 * field is a plain string or a nested bean.
 */
package vip.uptime.c.app.modules.message.entity;

/**
 * One praise that someone gave to the user's moment or video.
 */
public class PraiseListEntity {
    /**
     * Kept exactly as the server sends it. Nothing here parses or formats it.
     */
    private String createDate;
    /**
     * Null when the response has no object, so check it before calling getId.
     */
    private ObjectBean object;
    /** The kind of object praised, as ActivityJumpUtils.jumpDetails takes it. */
    private String praiseType;
    /**
     * The user who gave the praise, not the user who received it.
     */
    private String praiseUserId;
    private String praiseUserName;
    private String praiseUserPhoto;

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

    public String getPraiseType() {
        return praiseType;
    }

    public void setPraiseType(String praiseType) {
        this.praiseType = praiseType;
    }

    public String getPraiseUserId() {
        return praiseUserId;
    }

    public void setPraiseUserId(String praiseUserId) {
        this.praiseUserId = praiseUserId;
    }

    public String getPraiseUserName() {
        return praiseUserName;
    }

    public void setPraiseUserName(String praiseUserName) {
        this.praiseUserName = praiseUserName;
    }

    public String getPraiseUserPhoto() {
        return praiseUserPhoto;
    }

    public void setPraiseUserPhoto(String praiseUserPhoto) {
        this.praiseUserPhoto = praiseUserPhoto;
    }

    /**
     * The moment or video that was praised.
     */
    public static class ObjectBean {
        /**
         * Id of the praised moment or video. On its own it does not say which kind; praiseType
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
