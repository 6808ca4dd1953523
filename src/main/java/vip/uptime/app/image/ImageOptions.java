/*
 * Holds four shared, static Glide RequestOptions presets that differ only in their placeholder
 * drawable; every one turns disk caching off with DiskCacheStrategy.NONE.
 */
package vip.uptime.app.image;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import vip.uptime.c.app.R;

public class ImageOptions {

    /**
     * Because of DiskCacheStrategy.NONE, images loaded with any of these presets are neither
     * written to nor read from Glide's disk cache.
     */
    public final static RequestOptions avatarOptions = new RequestOptions()
            .placeholder(R.drawable.icon_defalut_head)
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    public final static RequestOptions bgOptions = new RequestOptions()
            .placeholder(R.drawable.icon_defalut_bg)
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    public final static RequestOptions imageOptions = new RequestOptions()
            .placeholder(R.drawable.icon_defalut_image)
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    public final static RequestOptions thumbOptions = new RequestOptions()
            .placeholder(R.drawable.icon_defalut_thum)
            .diskCacheStrategy(DiskCacheStrategy.NONE);

}
