package vip.uptime.c.app.modules.home.entity;

/**
 * One entry of the viewing history; type and objectId name the page it opens. selected is the
 * state of its check box while deleting.
 */
public class HistoryEntity {
    private String imagePath;
    private String objectId;
    private boolean selected;
    private String type;
    private String videoExplain;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideoExplain() {
        return videoExplain;
    }

    public void setVideoExplain(String videoExplain) {
        this.videoExplain = videoExplain;
    }
}
