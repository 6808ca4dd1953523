/*
 * Snaps a horizontal strip so that an item's start edge lines up with the list's padding start
 * rather than its center. findSnapView picks the item to align, and calculateDistanceToFinalSnap
 * gives the horizontal scroll needed to bring that item there.
 */
package vip.uptime.c.app.modules.add.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CoverSnapHelper extends LinearSnapHelper {

    /**
     * The helper is built on first use from the first layout manager passed in and reused
     * afterwards.
     */
    private OrientationHelper horizontalHelper;

    // horizontal
    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // out[1] is never set, so no vertical scroll is ever requested.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceFromStart(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        return out;
    }

    /**
     * targetView与列表起始处的距离
     */
    private int distanceFromStart(View targetView, OrientationHelper helper) {
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    // horizontal
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
    }

    private View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {

        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            if (firstVisibleItem == RecyclerView.NO_POSITION) {
                return null;
            }

            // Whenever the last item is visible at all, it is the snap target.
            if (lastVisibleItem == layoutManager.getItemCount() - 1) {
                return layoutManager.findViewByPosition(lastVisibleItem);
            }

            View firstVisibleView = layoutManager.findViewByPosition(firstVisibleItem);
            // The first visible item is kept if at least half of it ends on screen. For example,
            // at 200 px wide, an end at 120 px keeps it, while an end at 80 px picks the next
            // item.
            if ((helper.getDecoratedEnd(firstVisibleView) >= helper.getDecoratedMeasurement(firstVisibleView) / 2) && helper.getDecoratedEnd(firstVisibleView) > 0) {
                return firstVisibleView;
            } else {
                return layoutManager.findViewByPosition(firstVisibleItem + 1);
            }
        }

        // Layout managers other than LinearLayoutManager fall back to LinearSnapHelper's own
        // choice.
        return super.findSnapView(layoutManager);
    }

    /**
     * 获取水平方向的矫正帮助类
     */
    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {

        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);

        }
        return horizontalHelper;
    }
}
