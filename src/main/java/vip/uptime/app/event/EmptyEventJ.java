package vip.uptime.app.event;

/**
 * Event with no data, posted to ask for the student list to reload.
 */
public class EmptyEventJ {
}
