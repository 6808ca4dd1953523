/*
 * Stand-in for the JZ video player's JZMediaInterface: the engine that plays a Jzvd's data source
 * and reports back to it (onPrepared, onAutoCompletion, onError).
 */
package cn.jzvd;

import android.view.Surface;

public abstract class JZMediaInterface {

    public Jzvd jzvd;

    public JZMediaInterface(Jzvd jzvd) {
        this.jzvd = jzvd;
    }

    public abstract void prepare();

    public abstract void start();

    public abstract void pause();

    public abstract boolean isPlaying();

    public abstract void seekTo(long time);

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract void setSurface(Surface surface);
}
