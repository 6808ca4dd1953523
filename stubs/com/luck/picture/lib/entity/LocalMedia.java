/*
 * Stand-in for PictureSelector 2.x LocalMedia: one picked (or previewed) media file.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    private String compressPath;
    private long duration;
    private int mimeType;
    private String pictureType;

    /**
     * @param duration    length in milliseconds (0 for images)
     * @param mimeType    PictureConfig.TYPE_IMAGE, TYPE_VIDEO or TYPE_AUDIO
     * @param pictureType MIME type such as "image/jpeg"
     */
    public LocalMedia(String path, long duration, int mimeType, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public long getDuration() {
        return duration;
    }

    public int getMimeType() {
        return mimeType;
    }

    public String getPictureType() {
        return pictureType;
    }
}
