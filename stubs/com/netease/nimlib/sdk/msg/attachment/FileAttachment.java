/*
 * Stand-in for the NetEase IM SDK's FileAttachment: a file kept on the server (url) and possibly
 * cached on the device (path).
 */
package com.netease.nimlib.sdk.msg.attachment;

public class FileAttachment implements MsgAttachment {

    private String path;
    private String url;
    private String fileName;
    private String extension;

    /**
     * Local path of the cached copy, or null when there is none.
     */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
