/*
 * Event object carrying one int code; the no-arg constructor leaves it at 0.
 */
package vip.uptime.app.event;

public class CodeEvent {

    private int code;

    public CodeEvent() {

    }

    public CodeEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
