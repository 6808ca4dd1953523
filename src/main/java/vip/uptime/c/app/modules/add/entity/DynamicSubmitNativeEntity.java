/*
 * Holds a moment draft as plain fields with getters and setters and no checks, so whatever is set,
 * null included, is returned unchanged. Only the media list starts with a value; every other field
 * is null until set.
 */
package vip.uptime.c.app.modules.add.entity;

import com.luck.picture.lib.entity.LocalMedia;

import vip.uptime.app.event.DynamicPermissionUpdateEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The draft of a moment being written: words, link, picked media, the video's cover and upload
 * state, and the chosen visibility. It is Serializable because a kept draft is saved on the device.
 */
public class DynamicSubmitNativeEntity implements Serializable {

    private String content;
    /**
     * Java serialization writes every non-transient field, so this event type must be Serializable
     * too, or saving the draft throws NotSerializableException.
     */
    private DynamicPermissionUpdateEvent dynamicPermissionUpdateEvent;
    private String filePath;
    private String hrefUrl;
    private String hrefname;
    private String pathCoverDiy;
    /**
     * Starts as an empty list, so a fresh draft never returns null here; setSelectList(null) can
     * still make it null. The list's elements are serialized with the draft, so they must be
     * Serializable as well.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private String uploadId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public DynamicPermissionUpdateEvent getDynamicPermissionUpdateEvent() {
        return dynamicPermissionUpdateEvent;
    }

    public void setDynamicPermissionUpdateEvent(DynamicPermissionUpdateEvent dynamicPermissionUpdateEvent) {
        this.dynamicPermissionUpdateEvent = dynamicPermissionUpdateEvent;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getHrefUrl() {
        return hrefUrl;
    }

    public void setHrefUrl(String hrefUrl) {
        this.hrefUrl = hrefUrl;
    }

    public String getHrefname() {
        return hrefname;
    }

    public void setHrefname(String hrefname) {
        this.hrefname = hrefname;
    }

    public String getPathCoverDiy() {
        return pathCoverDiy;
    }

    public void setPathCoverDiy(String pathCoverDiy) {
        this.pathCoverDiy = pathCoverDiy;
    }

    public List<LocalMedia> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<LocalMedia> selectList) {
        this.selectList = selectList;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }
}
