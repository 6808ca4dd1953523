package vip.uptime.app.event;

/**
 * Event with no data, posted to ask for the dynamics to reload.
 */
public class EmptyEventB {
}
