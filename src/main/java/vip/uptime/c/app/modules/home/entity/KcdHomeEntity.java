/*
 * Holds the course home payload as plain nested beans, a banner list and a course list, each
 * returned as stored. Unlike HomeEntity, it has no flag choosing between lists, so the two are
 * meant to be read together.
 */
package vip.uptime.c.app.modules.home.entity;

import java.util.List;

/**
 * The course home page: banners and courses.
 */
public class KcdHomeEntity {
    private List<BannerListBean> bannerList;
    /**
     * Courses listed on the course home page; null until set.
     */
    private List<CourseListBean> courseList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseListBean> courseList) {
        this.courseList = courseList;
    }

    /**
     * One banner; hrefUrl is the page it opens.
     */
    public static class BannerListBean {
        private String hrefUrl;
        /**
         * Image to draw for the banner, alongside the link it opens.
         */
        private String imageUrl;

        public String getHrefUrl() {
            return hrefUrl;
        }

        public void setHrefUrl(String hrefUrl) {
            this.hrefUrl = hrefUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    /**
     * One course.
     */
    public static class CourseListBean {
        /**
         * Key of the course. This course bean carries only an id, an image and a name, with no
         * lesson data.
         */
        private String courseId;
        private String courseImage;
        private String courseName;

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseImage() {
            return courseImage;
        }

        public void setCourseImage(String courseImage) {
            this.courseImage = courseImage;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }
    }
}
