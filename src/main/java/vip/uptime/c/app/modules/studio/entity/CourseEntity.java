/*
 * Models a course's sections grouped by date. sortSectionList holds SortSectionListBean groups,
 * each pairing a sectionDate with its SectionListBean rows, and each row carries a section's id,
 * name, score, teacher, avatar and completion value. SectionListBean extends SectionEntity, so one
 * type can stand for either a group header or a section row in a sectioned list, and its
 * two-argument constructor sets up the header case. sectionCountScore is a single string for the
 * whole course.
 */
package vip.uptime.c.app.modules.studio.entity;

import com.netease.nim.uikit.common.ui.recyclerview.entity.SectionEntity;

import java.util.List;

public class CourseEntity {

    private String header;
    private boolean isHeader;
    /**
     * Kept as a string, like sectionScore in each row; neither value is parsed or summed here.
     */
    private String sectionCountScore;
    private List<SortSectionListBean> sortSectionList;

    public String getSectionCountScore() {
        return sectionCountScore;
    }

    public void setSectionCountScore(String sectionCountScore) {
        this.sectionCountScore = sectionCountScore;
    }

    public List<SortSectionListBean> getSortSectionList() {
        return sortSectionList;
    }

    public void setSortSectionList(List<SortSectionListBean> sortSectionList) {
        this.sortSectionList = sortSectionList;
    }

    /**
     * A static nested class, so groups can be built and deserialized without an enclosing
     * CourseEntity.
     */
    public static class SortSectionListBean {

        private String sectionDate;
        private List<SectionListBean> sectionList;

        public String getSectionDate() {
            return sectionDate;
        }

        public void setSectionDate(String sectionDate) {
            this.sectionDate = sectionDate;
        }

        public List<SectionListBean> getSectionList() {
            return sectionList;
        }

        public void setSectionList(List<SectionListBean> sectionList) {
            this.sectionList = sectionList;
        }

        /**
         * A static nested class that inherits its header state from SectionEntity rather than from
         * CourseEntity.
         */
        public static class SectionListBean extends SectionEntity {

            private String complete;
            private String sectionId;
            private String sectionName;
            private String sectionScore;
            private String sectionTeacher;
            private String teacherAvatar;

            /**
             * Sets none of this class's fields, so every section field is null and header state is
             * whatever the superclass's no-argument constructor leaves.
             */
            public SectionListBean() {
            }

            /**
             * Builds a row that carries a header flag and header text. The section fields stay
             * null unless set afterwards.
             */
            public SectionListBean(boolean isHeader, String header) {
                super(isHeader, header);
                // This class declares no isHeader or header field, so these writes go to the
                // inherited fields and repeat what the super call was already given.
                this.isHeader = isHeader;
                this.header = header;
            }

            /**
             * Reads the inherited field set in the constructor. The outer CourseEntity's isHeader
             * is a separate field that this static nested class cannot reach without an outer
             * instance.
             */
            public boolean isHeader() {
                return isHeader;
            }

            public String getHeader() {
                return header;
            }

            /**
             * Completion is kept as a raw string; callers decide how to read it.
             */
            public String getComplete() {
                return complete;
            }

            public void setComplete(String complete) {
                this.complete = complete;
            }

            public String getSectionId() {
                return sectionId;
            }

            public void setSectionId(String sectionId) {
                this.sectionId = sectionId;
            }

            public String getSectionName() {
                return sectionName;
            }

            public void setSectionName(String sectionName) {
                this.sectionName = sectionName;
            }

            public String getSectionScore() {
                return sectionScore;
            }

            public void setSectionScore(String sectionScore) {
                this.sectionScore = sectionScore;
            }

            public String getSectionTeacher() {
                return sectionTeacher;
            }

            public void setSectionTeacher(String sectionTeacher) {
                this.sectionTeacher = sectionTeacher;
            }

            public String getTeacherAvatar() {
                return teacherAvatar;
            }

            public void setTeacherAvatar(String teacherAvatar) {
                this.teacherAvatar = teacherAvatar;
            }
        }
    }
}
