package vip.uptime.c.app.modules.home.entity;

// SKELETON
public class HomeEntity {
    public static class BannerListBean {
    }
    public static class CourseBuyListBean {
    }
    public static class CourseTypeListBean {
    }
}
