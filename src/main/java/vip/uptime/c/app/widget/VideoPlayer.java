package vip.uptime.c.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * Standard player with the two controls the loop playback needs from outside the player: a seek
 * to a given time and a pause.
 */
public class VideoPlayer extends JzvdStd {

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 跳转到指定位置（毫秒）
     *
     * @param position       目标位置
     * @param updateProgress 是否同时把进度条移到该位置
     */
    public void seekTo(int position, boolean updateProgress) {
        if (mediaInterface == null) {
            return;
        }
        // Kept as the last seek target, as a seek by dragging does, so callers can read it back.
        mSeekTimePosition = position;
        mediaInterface.seekTo(position);
        if (updateProgress) {
            long duration = getDuration();
            // A duration of 0 is replaced by 1 to avoid dividing by zero; progress runs 0 to 100.
            progressBar.setProgress((int) (position * 100L / (duration == 0 ? 1 : duration)));
        }
    }

    /**
     * 暂停播放，只在播放中时生效
     */
    public void pauseVideo() {
        if (state == STATE_PLAYING && mediaInterface != null) {
            mediaInterface.pause();
            onStatePause();
        }
    }
}
