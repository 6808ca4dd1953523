package vip.uptime.c.app.widget.pictureselector;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager for a grid that sits inside a scrolling page: the grid does not scroll by
 * itself, so drags go to the page, and with a wrap_content height the recycler view's automatic
 * measuring lays out every row, so the grid shows in full.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
