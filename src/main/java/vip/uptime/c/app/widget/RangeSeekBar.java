/*
 * Holds two fractions, with 0 ≤ leftValue ≤ rightValue ≤ 1, and maps them linearly onto a track
 * inset by one thumb radius at each end. onDraw paints the full track, the coloured span between
 * the thumbs, and two outlined circles. On touch down, the nearer thumb is recorded in
 * touchingThumb; then down, move, up and cancel all pass x to moveThumb. moveThumb clamps the
 * value, stops it at the other thumb, and redraws and notifies only on a real change. setValue
 * sets both values from code and redraws, but does not call the listener.
 */
package vip.uptime.c.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Seek bar with two thumbs that pick a range of fractions from 0 to 1; the left value never
 * passes the right one. Dragging a thumb reports the new range to the listener.
 */
public class RangeSeekBar extends View {

    private static final int TRACK_COLOR = 0xFFDDDDDD;
    private static final int RANGE_COLOR = 0xFF579FFB;
    private static final int THUMB_COLOR = 0xFFFFFFFF;
    private static final int THUMB_STROKE_COLOR = 0xFF579FFB;

    /**
     * Starts at the full range; setValue and moveThumb each keep both values in 0..1 with left not
     * above right.
     */
    private float leftValue = 0;
    private float rightValue = 1;

    private float thumbRadius;
    private float trackHeight;

    private Paint trackPaint;
    private Paint rangePaint;
    private Paint thumbPaint;
    private Paint thumbStrokePaint;

    /**
     * 正在拖动的滑块：0 无，1 左，2 右
     */
    private int touchingThumb = 0;

    /**
     * May stay null; moveThumb checks it before each callback.
     */
    private OnRangeChangedListener onRangeChangedListener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are fixed in pixels at construction from the display density.
        thumbRadius = dp(10);
        trackHeight = dp(3);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(TRACK_COLOR);
        rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rangePaint.setColor(RANGE_COLOR);
        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(THUMB_COLOR);
        thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbStrokePaint.setColor(THUMB_STROKE_COLOR);
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        // onMeasure adds this stroke width to the height, and onDraw subtracts half of it from the
        // radius.
        thumbStrokePaint.setStrokeWidth(dp(2));
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.onRangeChangedListener = listener;
    }

    /**
     * 设置左右滑块的位置，取值 0~1，超出的部分被截断，左值大于右值时两者交换
     */
    public void setValue(float left, float right) {
        // For example, setValue(0.8f, -0.2f) clamps to 0.8 and 0, then orders them to left 0 and
        // right 0.8.
        left = clamp(left);
        right = clamp(right);
        leftValue = Math.min(left, right);
        rightValue = Math.max(left, right);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height defaults to one thumb plus its stroke, with padding.
        int desiredHeight = (int) (thumbRadius * 2 + thumbStrokePaint.getStrokeWidth()) + getPaddingTop() + getPaddingBottom();
        // Width follows the spec; height wants 2 × 10 dp + 2 dp = 22 dp plus padding, limited by
        // the spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Vertical centre of the content area, so the track sits midway between the top and bottom
        // padding.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float start = trackStart();
        float end = trackEnd();
        float leftX = valueToX(leftValue);
        float rightX = valueToX(rightValue);

        canvas.drawRect(start, centerY - trackHeight / 2, end, centerY + trackHeight / 2, trackPaint);
        canvas.drawRect(leftX, centerY - trackHeight / 2, rightX, centerY + trackHeight / 2, rangePaint);

        // With a 10 dp radius and a 2 dp stroke, the circle is drawn at 9 dp, so the stroke's
        // outer edge lands at 10 dp, inside the track inset.
        float r = thumbRadius - thumbStrokePaint.getStrokeWidth() / 2;
        // Each thumb is filled before it is stroked, so the outline stays on top of the white
        // fill.
        canvas.drawCircle(leftX, centerY, r, thumbPaint);
        canvas.drawCircle(leftX, centerY, r, thumbStrokePaint);
        canvas.drawCircle(rightX, centerY, r, thumbPaint);
        canvas.drawCircle(rightX, centerY, r, thumbStrokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves touches on a disabled bar unconsumed.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; when both sit on the same spot, a touch to the right
                // of it moves the right one, otherwise the left one.
                float leftDistance = Math.abs(x - valueToX(leftValue));
                float rightDistance = Math.abs(x - valueToX(rightValue));
                // When both thumbs sit at the same value the distances are equal, so a touch left
                // of them takes the left thumb and any other touch takes the right one.
                if (leftDistance < rightDistance || (leftDistance == rightDistance && x < valueToX(leftValue))) {
                    touchingThumb = 1;
                } else {
                    touchingThumb = 2;
                }
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag partway through.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The chosen thumb jumps to the touch point on down, not only on move.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release point is applied first; resetting touchingThumb to 0 then makes
                // later moveThumb calls return early.
                moveThumb(x);
                touchingThumb = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
        }
        // Other actions, such as a second pointer, are left to View.
        return super.onTouchEvent(event);
    }

    private void moveThumb(float x) {
        float value = clamp(xToValue(x));
        if (touchingThumb == 1) {
            // The left thumb stops at the right one.
            value = Math.min(value, rightValue);
            // An unchanged value returns early, so there is no redraw and no callback.
            if (value == leftValue) {
                return;
            }
            leftValue = value;
        } else if (touchingThumb == 2) {
            // The right thumb stops at the left one.
            value = Math.max(value, leftValue);
            if (value == rightValue) {
                return;
            }
            rightValue = value;
        } else {
            return;
        }
        invalidate();
        // Reports both current values, already clamped and ordered.
        if (onRangeChangedListener != null) {
            onRangeChangedListener.onRangeChanged(this, leftValue, rightValue);
        }
    }

    /**
     * 滑块圆心可达的范围：左右各留出一个滑块半径
     */
    private float trackStart() {
        // Thumb centres stay a radius from each padded edge, so a whole circle always fits.
        return getPaddingLeft() + thumbRadius;
    }

    private float trackEnd() {
        // Uses getWidth, so before layout the track has no real length.
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float valueToX(float value) {
        // With no padding, a width of 220 and a radius of 10, the track runs from 10 to 210, so
        // 0.5 maps to x = 110.
        return trackStart() + (trackEnd() - trackStart()) * value;
    }

    private float xToValue(float x) {
        float length = trackEnd() - trackStart();
        // A track of length zero or less maps to 0 to avoid dividing by zero; other results can
        // fall outside 0..1, and moveThumb clamps them.
        return length <= 0 ? 0 : (x - trackStart()) / length;
    }

    private static float clamp(float value) {
        return Math.max(0, Math.min(1, value));
    }

    private float dp(int value) {
        // Unlike the int version in PhoneCode, this keeps the fractional pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnRangeChangedListener {
        /**
         * 滑块被拖动后回调，左右值均为 0~1 之间的比例
         */
        void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue);
    }
}
