/*
 * Stand-in for the BokeCC SDK's PlayInfo: what the cloud tells about a video to play.
 */
package com.bokecc.sdk.mobile.play;

public class PlayInfo {

    private final int vrMode;

    public PlayInfo(int vrMode) {
        this.vrMode = vrMode;
    }

    /**
     * 1 for a panoramic (VR) video.
     */
    public int getVrMode() {
        return vrMode;
    }
}
