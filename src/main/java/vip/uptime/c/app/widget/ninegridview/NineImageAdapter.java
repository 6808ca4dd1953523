/*
 * Adapts a list of image URL strings to the grid's adapter contract: the grid asks for a count,
 * then for one view per position, passing in a pooled view it may reuse. Each view is an ImageView
 * that Glide fills asynchronously with the options and transition given at construction.
 */
package vip.uptime.c.app.widget.ninegridview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Feeds a NineGridView with image URLs, each loaded by Glide with the given options and
 * transition.
 */
public class NineImageAdapter implements NineGridView.NineGridAdapter {

    private Context context;
    private RequestOptions requestOptions;
    private DrawableTransitionOptions transitionOptions;
    private List<String> imageList;

    public NineImageAdapter(Context context, RequestOptions requestOptions,
                            DrawableTransitionOptions transitionOptions, List<String> imageList) {
        this.context = context;
        this.requestOptions = requestOptions;
        this.transitionOptions = transitionOptions;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        // A null list counts as no images; the grid also caps its count at nine, so positions past
        // that are never requested.
        return imageList == null ? 0 : imageList.size();
    }

    @Override
    public View getView(int position, View convertView) {
        ImageView imageView;
        // The instanceof check also rejects null, so the first bind of each cell creates a new
        // view.
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Glide replaces any load still pending on a reused view, so a recycled cell does not keep
        // the previous row's image.
        Glide.with(context)
                .load(imageList.get(position))
                .apply(requestOptions)
                .transition(transitionOptions)
                .into(imageView);
        return imageView;
    }
}
