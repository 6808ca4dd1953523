package vip.uptime.c.app.modules.face.entity;

// SKELETON
public class ScheduleClockEntity {
}
