package vip.uptime.c.app.modules.find.entity.qo;

// SKELETON
public class OfficeVideoQo {
}
