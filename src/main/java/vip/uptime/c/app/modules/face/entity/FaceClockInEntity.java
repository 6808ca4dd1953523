package vip.uptime.c.app.modules.face.entity;

/**
 * A student who clocked in.
 */
public class FaceClockInEntity {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
