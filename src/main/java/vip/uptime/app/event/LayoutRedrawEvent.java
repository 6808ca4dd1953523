package vip.uptime.app.event;

/**
 * Event with no data, posted to ask the bottom layout to redraw.
 */
public class LayoutRedrawEvent {
}
