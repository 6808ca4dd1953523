/*
 * Event object carrying one String text, fixed when it is constructed.
 */
package vip.uptime.app.event;

public class TextEvent {

    private String text;

    public TextEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
