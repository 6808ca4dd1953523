/*
 * Holds an office's home page payload as plain nested beans. Banners come first, then either
 * purchased courses with course types or a video list, chosen by onlineCourseFlag. A reader checks
 * the flag to know which lists matter. Nothing here empties the other lists, so both kinds can be
 * non-null at once. Lists are stored and returned as given.
 */
package vip.uptime.c.app.modules.home.entity;

import java.util.List;

import vip.uptime.c.app.modules.studio.entity.VideoEntity;

/**
 * The home page of an office: banners, and either the courses the student is taking with the
 * course types (onlineCourseFlag "1") or the office's videos.
 */
public class HomeEntity {
    /**
     * Banners; each one keeps only a link target in this bean.
     */
    private List<BannerListBean> bannerList;
    /**
     * Courses the student is taking; these apply when onlineCourseFlag is "1".
     */
    private List<CourseBuyListBean> courseBuyList;
    /**
     * Course types that go with the purchased courses in the "1" case.
     */
    private List<CourseTypeListBean> courseTypeList;
    /** "1" shows the courses the student is taking, any other value the videos. */
    private String onlineCourseFlag;
    /**
     * The office's videos; these apply when onlineCourseFlag holds any value other than "1".
     */
    private List<VideoEntity> videoList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<CourseBuyListBean> getCourseBuyList() {
        return courseBuyList;
    }

    public void setCourseBuyList(List<CourseBuyListBean> courseBuyList) {
        this.courseBuyList = courseBuyList;
    }

    public List<CourseTypeListBean> getCourseTypeList() {
        return courseTypeList;
    }

    public void setCourseTypeList(List<CourseTypeListBean> courseTypeList) {
        this.courseTypeList = courseTypeList;
    }

    public String getOnlineCourseFlag() {
        return onlineCourseFlag;
    }

    public void setOnlineCourseFlag(String onlineCourseFlag) {
        this.onlineCourseFlag = onlineCourseFlag;
    }

    public List<VideoEntity> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoEntity> videoList) {
        this.videoList = videoList;
    }

    /**
     * One banner; hrefUrl is the page it opens.
     */
    public static class BannerListBean {
        /**
         * The only field of this banner bean. Unlike the banner in KcdHomeEntity, it has no image
         * URL.
         */
        private String hrefUrl;

        public String getHrefUrl() {
            return hrefUrl;
        }

        public void setHrefUrl(String hrefUrl) {
            this.hrefUrl = hrefUrl;
        }
    }

    /**
     * One course the student is taking; firstSection is the lesson it starts with.
     */
    public static class CourseBuyListBean {
        /**
         * Key of the course.
         */
        private String courseId;
        private String courseLogo;
        private String courseName;
        /**
         * Nested lesson bean for where the course starts; it is null until set.
         */
        private SectionEntity firstSection;
        /**
         * Lesson count held as text, not as a number.
         */
        private String totalSection;

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseLogo() {
            return courseLogo;
        }

        public void setCourseLogo(String courseLogo) {
            this.courseLogo = courseLogo;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public SectionEntity getFirstSection() {
            return firstSection;
        }

        public void setFirstSection(SectionEntity firstSection) {
            this.firstSection = firstSection;
        }

        public String getTotalSection() {
            return totalSection;
        }

        public void setTotalSection(String totalSection) {
            this.totalSection = totalSection;
        }
    }

    /**
     * One course type; courseUrl is the page it opens.
     */
    public static class CourseTypeListBean {
        private String courseTypeName;
        /**
         * Link target for this course type, like hrefUrl for banners.
         */
        private String courseUrl;

        public String getCourseTypeName() {
            return courseTypeName;
        }

        public void setCourseTypeName(String courseTypeName) {
            this.courseTypeName = courseTypeName;
        }

        public String getCourseUrl() {
            return courseUrl;
        }

        public void setCourseUrl(String courseUrl) {
            this.courseUrl = courseUrl;
        }
    }
}
