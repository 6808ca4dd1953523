package vip.uptime.c.app.modules.user.entity;

/**
 * One praise the user gave, with the moment or video it was given to.
 */
public class MyPraiseListEntity {
    private ObjectBean object;
    /** The kind of object praised ("201"/"202" moments, otherwise videos). */
    private String praiseType;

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

    /**
     * The praised object: a moment or a video.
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
