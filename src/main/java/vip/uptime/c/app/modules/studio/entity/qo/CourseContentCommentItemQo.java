package vip.uptime.c.app.modules.studio.entity.qo;

import vip.uptime.c.app.base.PageQuery;

/**
 * Paged query for the comments on a course content within a section.
 */
public class CourseContentCommentItemQo extends PageQuery {

    private String contentId;
    private String sectionId;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }
}
