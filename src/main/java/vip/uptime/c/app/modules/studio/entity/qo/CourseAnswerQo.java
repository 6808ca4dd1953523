/*
 * Carries the three strings, answerIds, contentId and sectionId, that
 * CourseDetailsModel.submitAnswer hands to the course service's answerQuestion request; the
 * setters store values unchecked, so any field may be null.
 */
package vip.uptime.c.app.modules.studio.entity.qo;

public class CourseAnswerQo {
    private String answerIds;
    private String contentId;
    private String sectionId;

    public String getAnswerIds() {
        return answerIds;
    }

    public void setAnswerIds(String answerIds) {
        this.answerIds = answerIds;
    }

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
