package vip.uptime.c.app.widget.ninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Grid of up to nine images: one image shows as a large square, four as two by two, any other
 * count in rows of three. Image views are taken from the adapter and parked in a weak pool when
 * the grid is rebound, so list rows reuse them.
 */
public class NineGridView extends ViewGroup {

    private static final int MAX_COUNT = 9;

    private NineGridAdapter adapter;
    private OnImageClickListener onImageClickListener;

    private SimpleWeakObjectPool<View> imagePool = new SimpleWeakObjectPool<>(MAX_COUNT);

    private int spacing;
    private int columns;
    private int cellSize;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public void setAdapter(NineGridAdapter adapter) {
        this.adapter = adapter;
        // The old children go back to the pool and are handed to the adapter again as
        // convertView.
        for (int i = 0; i < getChildCount(); i++) {
            imagePool.put(getChildAt(i));
        }
        removeAllViewsInLayout();

        int count = getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            View child = adapter.getView(position, imagePool.get());
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onImageClickListener != null) {
                        onImageClickListener.onImageClick(position, v);
                    }
                }
            });
            addViewInLayout(child, i, generateDefaultLayoutParams(), true);
        }
        requestLayout();
        invalidate();
    }

    private int getCount() {
        return adapter == null ? 0 : Math.min(adapter.getCount(), MAX_COUNT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getCount();
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        // Cells are always a third of the width; a single image spans two of them.
        int thirdCell = (contentWidth - spacing * 2) / 3;
        if (count == 1) {
            columns = 1;
            cellSize = thirdCell * 2 + spacing;
        } else {
            columns = count == 4 ? 2 : 3;
            cellSize = thirdCell;
        }
        int rows = (count + columns - 1) / columns;
        int childSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        int height = rows * cellSize + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / columns;
            int column = i % columns;
            int left = getPaddingLeft() + column * (cellSize + spacing);
            int top = getPaddingTop() + row * (cellSize + spacing);
            getChildAt(i).layout(left, top, left + cellSize, top + cellSize);
        }
    }

    /**
     * 九宫格数据适配器
     */
    public interface NineGridAdapter {
        int getCount();

        /**
         * @param convertView 可复用的旧图片视图，没有时为 null
         */
        View getView(int position, View convertView);
    }

    public interface OnImageClickListener {
        void onImageClick(int position, View view);
    }
}
