/*
 * Stand-in for the BokeCC SDK's DWMediaPlayer, a MediaPlayer that plays videos hosted on the
 * BokeCC cloud by video id. The cloud cannot be reached here, so a video given by id never
 * resolves: prepareAsync() then reports MEDIA_ERROR_UNKNOWN to the error listener (on the main
 * thread), as the player does when the cloud cannot be reached. A video given by setDataSource
 * plays as with MediaPlayer.
 */
package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DWMediaPlayer extends MediaPlayer {

    private String videoId;
    private int defaultDefinition;
    private int definition;
    private boolean httpsPlay;
    private boolean backupPlay;
    private boolean hasDataSource;
    private OnErrorListener errorListener;

    public void setVideoPlayInfo(String videoId, String userId, String apiKey, Context context) {
        this.videoId = videoId;
    }

    public void setDefaultDefinition(int definition) {
        this.defaultDefinition = definition;
        this.definition = definition;
    }

    /**
     * Switches to another definition of the video and prepares it again.
     */
    public void setDefinition(Context context, int definition) throws IOException {
        this.definition = definition;
        prepareAsync();
    }

    /**
     * The definitions of the resolved video, by name; none until it is resolved.
     */
    public Map<String, Integer> getDefinitions() {
        return Collections.unmodifiableMap(new LinkedHashMap<String, Integer>());
    }

    /**
     * The cloud's information on the resolved video; null until it is resolved.
     */
    public PlayInfo getPlayInfo() {
        return null;
    }

    public void setHttpsPlay(boolean httpsPlay) {
        this.httpsPlay = httpsPlay;
    }

    public void setBackupPlay(boolean backupPlay) {
        this.backupPlay = backupPlay;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
        super.setOnErrorListener(listener);
    }

    @Override
    public void setDataSource(String path) throws IOException {
        super.setDataSource(path);
        hasDataSource = true;
    }

    @Override
    public void reset() {
        super.reset();
        hasDataSource = false;
    }

    @Override
    public void prepareAsync() {
        if (hasDataSource) {
            super.prepareAsync();
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (errorListener != null) {
                    errorListener.onError(DWMediaPlayer.this, MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });
    }
}
