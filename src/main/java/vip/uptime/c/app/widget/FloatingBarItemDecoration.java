package vip.uptime.c.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import java.util.Map;

/**
 * Draws a title bar above the first row of each section of a vertical list, and keeps the bar of
 * the section at the top floating over the list; the next section's bar pushes it up.
 * Sections come from a map of adapter position to title, e.g. {0:"A", 2:"B"}.
 */
public class FloatingBarItemDecoration extends RecyclerView.ItemDecoration {

    private static final int BAR_COLOR = 0xFFF1F3F8;
    private static final int TEXT_COLOR = 0xFF999999;

    /**
     * Held by reference, so the caller can refill it and the bars follow without re-adding the
     * decoration.
     */
    private Map<Integer, String> mList;

    private int mTitleHeight;
    private int mTextStartMargin;
    private Paint mBackgroundPaint;
    private Paint mTextPaint;
    private float mTextBaselineOffset;

    public FloatingBarItemDecoration(Context context, Map<Integer, String> list) {
        this.mList = list;
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28,
                context.getResources().getDisplayMetrics());
        mTextStartMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                context.getResources().getDisplayMetrics());

        mBackgroundPaint = new Paint();
        mBackgroundPaint.setColor(BAR_COLOR);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(TEXT_COLOR);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        // Offset from the bar's vertical centre to the text baseline.
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        mTextBaselineOffset = (fm.bottom - fm.top) / 2 - fm.bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        // Room for a bar is made only above a section's first row.
        outRect.set(0, mList.containsKey(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewAdapterPosition();
            String title = mList.get(position);
            if (title != null) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int bottom = child.getTop() - params.topMargin;
                drawBar(c, title, left, bottom - mTitleHeight, right, bottom);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0 || mList.isEmpty()) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = ((RecyclerView.LayoutParams) first.getLayoutParams()).getViewAdapterPosition();
        String title = getSectionTitle(position);
        if (title == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int top = parent.getPaddingTop();
        // When the next row opens a new section and the first row is leaving, its bottom edge
        // pushes the floating bar up with it.
        if (mList.containsKey(position + 1) && first.getBottom() < top + mTitleHeight) {
            top = first.getBottom() - mTitleHeight;
        }
        drawBar(c, title, left, top, right, top + mTitleHeight);
    }

    /**
     * 获取某一位置所在分组的标题：不大于该位置的最大分组起点的标题。
     */
    private String getSectionTitle(int position) {
        String title = null;
        int start = -1;
        for (Map.Entry<Integer, String> entry : mList.entrySet()) {
            int key = entry.getKey();
            if (key <= position && key > start) {
                start = key;
                title = entry.getValue();
            }
        }
        return title;
    }

    private void drawBar(Canvas c, String title, int left, int top, int right, int bottom) {
        c.drawRect(left, top, right, bottom, mBackgroundPaint);
        c.drawText(title, left + mTextStartMargin, (top + bottom) / 2f + mTextBaselineOffset, mTextPaint);
    }
}
