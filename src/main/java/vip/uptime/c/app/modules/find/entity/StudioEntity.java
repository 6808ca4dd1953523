package vip.uptime.c.app.modules.find.entity;

// SKELETON
public class StudioEntity {
}
