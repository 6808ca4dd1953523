package vip.uptime.c.app.modules.home.entity;

// SKELETON
public class KcdHomeEntity {
    public static class BannerListBean {
    }
    public static class CourseListBean {
    }
}
