/*
 * Stand-in for youth banner's ImageLoader: makes the ImageView of a page and loads one image (any
 * object from the list given to Banner.setImages) into it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
