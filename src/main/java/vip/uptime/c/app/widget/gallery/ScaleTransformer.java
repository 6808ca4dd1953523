/*
 * Shrinks gallery items about their centre by how far they sit from the middle: scale is 1 −
 * 0.1·|fraction|, so fraction 0 gives 1.0 and ±1 gives 0.9.
 */
package vip.uptime.c.app.widget.gallery;

import android.view.View;

public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {
    private static final String TAG = "CurveTransformer";

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        item.setPivotX(item.getWidth() / 2.0F);
        item.setPivotY(item.getHeight() / 2.0F);

        float scale = 1.0F - 0.1F * Math.abs(fraction);

        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
