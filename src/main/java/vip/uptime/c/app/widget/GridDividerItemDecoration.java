package vip.uptime.c.app.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between the cells of a GridLayoutManager grid, painted in one colour. Columns share
 * the inner gaps so every cell keeps the same width; the outer edges get no gap.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpace;
    private Paint mPaint;

    /**
     * @param space 间距（像素）
     * @param color 间距颜色
     */
    public GridDividerItemDecoration(int space, int color) {
        this.mSpace = space;
        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)
                || !(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        int spanIndex = params.getSpanIndex();
        int spanSize = params.getSpanSize();
        int position = params.getViewAdapterPosition();
        // With 3 columns and a 15 px gap, the columns take (0,10), (5,5) and (10,0) px left and
        // right, so each loses 10 px and the inner gaps are 15 px.
        outRect.left = spanIndex * mSpace / spanCount;
        outRect.right = mSpace - (spanIndex + spanSize) * mSpace / spanCount;
        // Every row but the first gets the gap above it.
        boolean firstRow = position != RecyclerView.NO_POSITION
                && ((GridLayoutManager) layoutManager).getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0;
        outRect.top = firstRow ? 0 : mSpace;
        outRect.bottom = 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, offsets);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            // Fill the strips between the decorated bounds and the child itself.
            c.drawRect(offsets.left, offsets.top, left, offsets.bottom, mPaint);
            c.drawRect(right, offsets.top, offsets.right, offsets.bottom, mPaint);
            c.drawRect(left, offsets.top, right, top, mPaint);
            c.drawRect(left, bottom, right, offsets.bottom, mPaint);
        }
    }
}
