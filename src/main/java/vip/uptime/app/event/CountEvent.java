/*
 * Event object carrying a single int count, fixed when it is constructed.
 */
package vip.uptime.app.event;

public class CountEvent {

    int count;

    public int getCount() {
        return count;
    }

    public CountEvent(int count) {
        this.count = count;
    }
}
