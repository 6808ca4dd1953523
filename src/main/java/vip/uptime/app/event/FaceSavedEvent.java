package vip.uptime.app.event;

/**
 * Event with no data, posted when a face has been saved: a RefreshEvent, so the screens that reload
 * on one (the enrolled student's details) show the new face.
 */
public class FaceSavedEvent extends RefreshEvent {
}
