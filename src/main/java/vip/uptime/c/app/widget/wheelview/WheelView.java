/*
 * Draws a vertical wheel of text rows and turns touch into a continuous scrollOffset in pixels,
 * from which onDraw derives the centred row and each row's size and fade. A drag moves the offset
 * directly. On release, either a fling runs on the OverScroller or snap starts a short scroll to
 * the nearest row. computeScroll advances both and uses the snapping flag to chain fling into
 * snap, then snap into settle. Only settle and setItems change selectedIndex, and only settle
 * reports it. itemHeight follows the laid-out height, so the offset is rescaled when the size
 * changes.
 */
package vip.uptime.c.app.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of text items: drag or fling it, and it settles with one item between the two
 * lines in the middle; that item is the selection and is reported to the listener when it changes.
 * In loop mode the list repeats endlessly in both directions.
 */
public class WheelView extends View {

    /**
     * 可见行数，取奇数让选中项居中
     */
    private static final int VISIBLE_COUNT = 5;
    /**
     * Length of the snap scroll, in milliseconds as OverScroller.startScroll takes it.
     */
    private static final int SNAP_DURATION = 200;

    /**
     * ARGB colours for the centred row, the other rows and the two divider lines.
     */
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int NORMAL_COLOR = 0xFFAAAAAA;
    private static final int DIVIDER_COLOR = 0xFFDDDDDD;

    private List<String> items = new ArrayList<>();
    private int selectedIndex = 0;
    private boolean loop = false;

    /**
     * Starts at 40dp from the constructor and is replaced by a fifth of the content height in
     * onSizeChanged; every offset and row position is measured in it.
     */
    private float itemHeight;
    /**
     * 滚动距离：位置 i 的项居中时为 i * itemHeight；循环模式下可超出列表范围
     */
    private float scrollOffset = 0;

    private OverScroller scroller;
    /**
     * True while the scroller runs a snap rather than a fling, so computeScroll knows whether a
     * finished scroll should settle or snap next.
     */
    private boolean snapping = false;
    /**
     * Obtained on the first event of a gesture and recycled on up or cancel.
     */
    private VelocityTracker velocityTracker;
    private float lastY;
    /**
     * Both in pixels per second, scaled for the screen; a slower release snaps instead of
     * flinging, and faster ones are capped.
     */
    private int minFlingVelocity;
    private int maxFlingVelocity;

    private TextPaint textPaint;
    private Paint dividerPaint;
    private float textSize;

    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics());

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint = new Paint();
        dividerPaint.setColor(DIVIDER_COLOR);
        dividerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));

        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * 设置数据并选中某一项，不回调监听
     *
     * @param list  数据，复制保存，之后对原列表的修改不影响本控件
     * @param index 选中项，超出范围时取最近的一端
     */
    public void setItems(List<String> list, int index) {
        // Stops any running fling or snap, so a later computeScroll can neither move the new list
        // nor settle on it.
        scroller.forceFinished(true);
        snapping = false;
        items = list == null ? new ArrayList<String>() : new ArrayList<>(list);
        // Example: 4 items with index 9 gives 3, and index -2 gives 0.
        selectedIndex = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        scrollOffset = selectedIndex * itemHeight;
        invalidate();
    }

    /**
     * 当前选中项；没有数据时为 0
     */
    public int getSelectedPosition() {
        return selectedIndex;
    }

    public void setLoop(boolean loop) {
        // The offset is left as it is; the new mode applies from the next draw and gesture.
        this.loop = loop;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows plus padding; resolveSize lets the parent's spec limit or override
        // it.
        int desiredHeight = (int) (itemHeight * VISIBLE_COUNT) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A height fixed by the layout is shared by the visible rows; the scroll keeps its item.
        int contentHeight = h - getPaddingTop() - getPaddingBottom();
        if (contentHeight > 0) {
            // Example: itemHeight 120 and scrollOffset 360 is position 3; a content height of 500
            // makes itemHeight 100 and the offset 300, so row 3 stays centred. A content height of
            // zero or less keeps the old values, so itemHeight never becomes zero.
            float position = scrollOffset / itemHeight;
            itemHeight = contentHeight / (float) VISIBLE_COUNT;
            scrollOffset = position * itemHeight;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int count = items.size();
        if (count > 0) {
            float position = scrollOffset / itemHeight;
            int half = VISIBLE_COUNT / 2;
            float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            float centerX = getPaddingLeft() + availableWidth / 2f;
            // Covers the five visible rows plus one more on each side so partly visible edge rows
            // are drawn; for position 3.4 it runs i from 0 to 7.
            for (int i = (int) Math.floor(position) - half - 1; i <= (int) Math.ceil(position) + half + 1; i++) {
                int index;
                if (loop) {
                    // Floor modulo so negative positions wrap: with 5 items, i = -1 gives 4.
                    index = ((i % count) + count) % count;
                } else if (i < 0 || i >= count) {
                    continue;
                } else {
                    index = i;
                }
                // Rows shrink and fade with their distance from the middle.
                float distance = Math.abs(i - position);
                // ratio reaches 1 three rows from the centre, where text is 75% size with alpha
                // 102 of 255; nearer rows fall between that and full size and opacity.
                float ratio = Math.min(distance / (half + 1), 1f);
                textPaint.setTextSize(textSize * (1 - 0.25f * ratio));
                textPaint.setColor(distance < 0.5f ? SELECTED_COLOR : NORMAL_COLOR);
                textPaint.setAlpha((int) (255 * (1 - 0.6f * ratio)));
                float y = centerY + (i - position) * itemHeight;
                Paint.FontMetrics fm = textPaint.getFontMetrics();
                // Ascent is negative, so subtracting half of ascent plus descent puts the glyphs'
                // vertical middle on y.
                float baseline = y - (fm.ascent + fm.descent) / 2;
                CharSequence text = TextUtils.ellipsize(items.get(index), textPaint, availableWidth, TextUtils.TruncateAt.END);
                canvas.drawText(text, 0, text.length(), centerX, baseline, textPaint);
            }
        }
        // The dividers are one row apart around the centre, framing the selected row.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                snapping = false;
                lastY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking the gesture once the wheel is touched;
                    // released again on up or cancel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging down brings the earlier items into the middle.
                scrollOffset = clampOffset(scrollOffset - (event.getY() - lastY));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second, limited to maxFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    // In loop mode the bounds are half the int range, so a fling is effectively
                    // unbounded without overflowing.
                    int min = loop ? Integer.MIN_VALUE / 2 : 0;
                    int max = loop ? Integer.MAX_VALUE / 2 : (int) ((items.size() - 1) * itemHeight);
                    // Velocity is negated because the offset grows as the finger moves up, the
                    // direction in which getYVelocity is negative.
                    scroller.fling(0, (int) scrollOffset, 0, (int) -velocity, 0, 0, min, max);
                    invalidate();
                } else {
                    snap();
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Clamped as well, so without loop a fling never leaves the list.
            scrollOffset = clampOffset(scroller.getCurrY());
            // On the frame where the scroller reaches its end, the next step in the chain starts.
            if (scroller.isFinished()) {
                // A finished fling is followed by the snap; a finished snap settles the selection.
                if (snapping) {
                    settle();
                } else {
                    snap();
                }
            }
            invalidate();
        }
    }

    /**
     * 滚到最近一项居中
     */
    private void snap() {
        // Example: itemHeight 100 and scrollOffset 260 gives target 300 and dy 40; 240 gives
        // target 200 and dy -40.
        float target = Math.round(scrollOffset / itemHeight) * itemHeight;
        int start = Math.round(scrollOffset);
        int dy = Math.round(target) - start;
        // Already on a row, so nothing is animated and the selection settles at once.
        if (dy == 0) {
            scrollOffset = target;
            settle();
            invalidate();
            return;
        }
        // Set before the scroll so computeScroll settles, rather than snapping again, when it
        // ends.
        snapping = true;
        scroller.startScroll(0, start, 0, dy, SNAP_DURATION);
        invalidate();
    }

    /**
     * 确定居中项为选中项，变化时回调监听
     */
    private void settle() {
        snapping = false;
        int count = items.size();
        if (count == 0) {
            return;
        }
        int position = Math.round(scrollOffset / itemHeight);
        // Example with 5 items: in loop mode position 7 gives 2 and -3 gives 2; without loop they
        // clamp to 4 and 0.
        int index = loop ? ((position % count) + count) % count : Math.max(0, Math.min(position, count - 1));
        // In loop mode the offset is brought back into the list's range so it never grows.
        scrollOffset = index * itemHeight;
        // No callback when the wheel comes back to the item already selected.
        if (index != selectedIndex) {
            selectedIndex = index;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(index, items.get(index));
            }
        }
    }

    private float clampOffset(float offset) {
        if (loop || items.isEmpty()) {
            return offset;
        }
        // Without loop the offset stays between row 0 and the last row.
        return Math.max(0, Math.min(offset, (items.size() - 1) * itemHeight));
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int selectedIndex, String item);
    }
}
