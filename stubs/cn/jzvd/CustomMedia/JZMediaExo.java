/*
 * Stand-in for the JZ video player's ExoPlayer engine (JZMediaExo). ExoPlayer is not part of this
 * build, so it plays through android.media.MediaPlayer like JZMediaSystem.
 */
package cn.jzvd.CustomMedia;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

public class JZMediaExo extends JZMediaSystem {

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }
}
