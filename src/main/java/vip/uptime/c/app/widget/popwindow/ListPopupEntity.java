package vip.uptime.c.app.widget.popwindow;

/**
 * One row of a ListPopupWindow: the id handed back on selection and the name shown.
 */
public class ListPopupEntity {
    private String id;
    private String name;

    public ListPopupEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
