package vip.uptime.c.app.widget.dialog.single;

/**
 * One choice of a single-select list: an id sent to the server, the title shown, and an optional
 * object carried along for the caller (for example a course's class list).
 */
public class SingleItemEntity {
    private String id;
    private String title;
    private Object obj;

    public SingleItemEntity(String id, String title) {
        this(id, title, null);
    }

    public SingleItemEntity(String id, String title, Object obj) {
        this.id = id;
        this.title = title;
        this.obj = obj;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Object getObj() {
        return obj;
    }
}
