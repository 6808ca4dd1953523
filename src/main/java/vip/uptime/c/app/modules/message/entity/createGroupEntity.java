package vip.uptime.c.app.modules.message.entity;

/**
 * Data of a created chat group; the app reads nothing from it.
 */
public class createGroupEntity {
}
