package vip.uptime.c.app.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader that hands each page's image (a URL string) to Glide.
 */
public class BannerGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Glide picks the loader from the model type, so a URL, file or resource id all work.
        Glide.with(context).load(path).into(imageView);
    }
}
