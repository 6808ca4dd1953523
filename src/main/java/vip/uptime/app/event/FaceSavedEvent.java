package vip.uptime.app.event;

/**
 * Event with no data, posted when a face has been saved.
 */
public class FaceSavedEvent {
}
