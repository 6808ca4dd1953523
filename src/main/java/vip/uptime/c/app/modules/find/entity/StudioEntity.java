/*
 * Describes one studio as a plain Serializable bean of string fields. It declares no
 * serialVersionUID, so the JVM derives one from the class shape, and adding or removing fields
 * changes it.
 */
package vip.uptime.c.app.modules.find.entity;

import java.io.Serializable;

/**
 * One studio (office) of the studio list. It is Serializable because the details screen gets it
 * in an Intent.
 */
public class StudioEntity implements Serializable {
    private String avatar;
    /**
     * Background image reference, kept apart from avatar and image.
     */
    private String bg;
    private String image;
    private String name;
    /**
     * Identifier of the office this studio belongs to.
     */
    private String officeId;
    /**
     * Free text notes about the studio.
     */
    private String remarks;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
