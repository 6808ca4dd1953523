package vip.uptime.c.app.modules.home.entity;

// SKELETON
public class HistoryEntity {
}
