package vip.uptime.c.app.modules.home.entity.qo;

// SKELETON
public class HistoryDelQo {
}
