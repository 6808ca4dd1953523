/*
 * Carries two lists of CourseContentItemEntity, contentList and historyList, behind plain getters
 * and setters. Neither list is created here, so both stay null until set, and callers must handle
 * a null return.
 */
package vip.uptime.c.app.modules.studio.entity;

import java.util.List;

public class CourseContentEntity {

    private List<CourseContentItemEntity> contentList;
    private List<CourseContentItemEntity> historyList;

    public List<CourseContentItemEntity> getContentList() {
        return contentList;
    }

    public void setContentList(List<CourseContentItemEntity> contentList) {
        this.contentList = contentList;
    }

    public List<CourseContentItemEntity> getHistoryList() {
        return historyList;
    }

    public void setHistoryList(List<CourseContentItemEntity> historyList) {
        this.historyList = historyList;
    }
}
