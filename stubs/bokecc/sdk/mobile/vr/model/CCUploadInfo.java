/*
 * Stand-in for the BokeCC demo's CCUploadInfo: one video upload, its id, the video and its
 * progress.
 */
package bokecc.sdk.mobile.vr.model;

import com.bokecc.sdk.mobile.upload.VideoInfo;

public class CCUploadInfo {

    private final String uploadId;
    private final VideoInfo videoInfo;
    private int status;
    private int progress;
    private String progressText;

    public CCUploadInfo(String uploadId, VideoInfo videoInfo, int status, int progress, String progressText) {
        this.uploadId = uploadId;
        this.videoInfo = videoInfo;
        this.status = status;
        this.progress = progress;
        this.progressText = progressText;
    }

    public String getUploadId() {
        return uploadId;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }
}
