package vip.uptime.c.app.widget.gallery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Lays items out in one horizontal row, all as wide as the first, with the first item centred at
 * rest, and scrolls the row sideways until the last item is centred. After each pass the
 * ItemTransformer gets every shown item with its offset fraction: its centre's distance from the
 * centre of the list in item widths (0 in the centre, 1 one item to the right, -1 one to the left).
 */
public class GalleryLayoutManager extends RecyclerView.LayoutManager {
    private final ItemTransformer mItemTransformer;
    private int mItemWidth;
    private int mScrollOffset;

    public GalleryLayoutManager(ItemTransformer itemTransformer) {
        this.mItemTransformer = itemTransformer;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            mScrollOffset = 0;
            return;
        }
        View first = recycler.getViewForPosition(0);
        measureChildWithMargins(first, 0, 0);
        mItemWidth = getDecoratedMeasuredWidth(first);
        recycler.recycleView(first);
        mScrollOffset = Math.min(mScrollOffset, maxScrollOffset());
        fill(recycler);
    }

    /**
     * Lets a wrap_content list take the size of the row it shows.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            return 0;
        }
        int consumed = Math.max(-mScrollOffset, Math.min(dx, maxScrollOffset() - mScrollOffset));
        mScrollOffset += consumed;
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
        return consumed;
    }

    private int maxScrollOffset() {
        return (getItemCount() - 1) * mItemWidth;
    }

    /**
     * Adds the items that fall inside the view, hands each to the transformer and recycles the
     * views left over.
     */
    private void fill(RecyclerView.Recycler recycler) {
        int centre = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        // Left edge of item 0; for example, 100px items in a 300px list start at 100 at rest.
        int start = centre - mItemWidth / 2 - mScrollOffset;
        int firstPosition = start >= getPaddingLeft() ? 0 : (getPaddingLeft() - start) / mItemWidth;
        for (int i = firstPosition; i < getItemCount(); i++) {
            int left = start + i * mItemWidth;
            if (left >= getWidth() - getPaddingRight()) {
                break;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int height = getDecoratedMeasuredHeight(child);
            int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2;
            layoutDecorated(child, left, top, left + mItemWidth, top + height);
            if (mItemTransformer != null) {
                mItemTransformer.transformItem(this, child, (left + mItemWidth / 2.0F - centre) / mItemWidth);
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    /**
     * Changes an item's look by how far it is from the centre.
     */
    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }
}
