/*
 * Stand-in for the BokeCC SDK's upload VideoInfo: the file to upload and its title, tags,
 * description and category; videoId is given by the cloud once the video is uploaded.
 */
package com.bokecc.sdk.mobile.upload;

public class VideoInfo {

    private String videoId;
    private String title;
    private String tags;
    private String description;
    private String categoryId;
    private String filePath;

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
