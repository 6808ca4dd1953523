package vip.uptime.app.event;

import java.io.Serializable;

/**
 * Carries the chosen visibility of a dynamic: its code and its label. It is Serializable because
 * it is kept in the saved draft.
 */
public class DynamicPermissionUpdateEvent implements Serializable {

    private String type;

    private String typeName;

    public DynamicPermissionUpdateEvent(String type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }
}
