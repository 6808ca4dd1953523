package vip.uptime.c.app.modules.studio.entity.qo;

import vip.uptime.c.app.base.PageQuery;

/**
 * Paged query for the contents of one section, of the given type.
 */
public class CourseContentQo extends PageQuery {

    private String sectionId;
    private String type;

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
