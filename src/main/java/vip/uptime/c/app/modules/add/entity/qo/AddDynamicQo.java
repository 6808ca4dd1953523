/*
 * Carries the ten string values that DynamicAddModel hands as a whole to TeacherApi.addDynamic. It
 * is a plain Serializable bean with one getter and one setter for each field and no other logic.
 */
package vip.uptime.c.app.modules.add.entity.qo;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so every field stays null until its setter is
 * called, and nothing here checks any field before the object is sent.
 */
public class AddDynamicQo implements Serializable {

    /**
     * Every field is a String, including companyId and officeId, so callers must turn any other
     * kind of value into text themselves.
     */
    private String visible;
    private String companyId;
    private String format;
    private String dynamicPicture;
    private String dynamicType;
    private String dynamicVideo;
    private String dynamicWords;
    private String officeId;
    private String hrefname;
    private String hrefUrl;

    /**
     * The hrefname accessors keep the field's exact lower-case spelling, unlike getHrefUrl and
     * setHrefUrl.
     */
    public String getHrefname() {
        return hrefname;
    }

    /**
     * Each setter stores the value as given, with no trimming or null check, so an empty string
     * and null remain distinct values.
     */
    public void setHrefname(String hrefname) {
        this.hrefname = hrefname;
    }

    public String getHrefUrl() {
        return hrefUrl;
    }

    public void setHrefUrl(String hrefUrl) {
        this.hrefUrl = hrefUrl;
    }

    public String getVisible() {
        return visible;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getDynamicPicture() {
        return dynamicPicture;
    }

    public void setDynamicPicture(String dynamicPicture) {
        this.dynamicPicture = dynamicPicture;
    }

    public String getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(String dynamicType) {
        this.dynamicType = dynamicType;
    }

    public String getDynamicVideo() {
        return dynamicVideo;
    }

    public void setDynamicVideo(String dynamicVideo) {
        this.dynamicVideo = dynamicVideo;
    }

    public String getDynamicWords() {
        return dynamicWords;
    }

    public void setDynamicWords(String dynamicWords) {
        this.dynamicWords = dynamicWords;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }
}
