package vip.uptime.app.event;

/**
 * Posted when a dynamic changes. The empty constructor leaves the index at -1 (reload all);
 * otherwise it carries the praise state (1 praised, 0 undone) of the item at that index.
 */
public class DynamicChangedEvent {

    private int isPraise;

    private int index = -1;

    public DynamicChangedEvent() {

    }

    public DynamicChangedEvent(int isPraise, int index) {
        this.isPraise = isPraise;
        this.index = index;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getIndex() {
        return index;
    }
}
