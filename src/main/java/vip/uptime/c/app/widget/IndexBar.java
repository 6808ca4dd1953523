/*
 * Draws a vertical strip of index labels, one per equal-height slot, and reports the label under
 * the finger as it moves. setNavigators supplies the labels and requests a new layout. The measure
 * pass sizes the view from the longest label and the label count, and sets the baseline offset
 * that onDraw uses. dispatchTouchEvent maps each touch to a slot, moves the highlight, and calls
 * the listener. The highlighted slot, mFocusIndex, is shared by touch handling and drawing; it is
 * cleared when the finger lifts.
 */
package vip.uptime.c.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.c.app.R;

public class IndexBar extends View {

    private Paint mPaint;
    private Paint mFocusPaint;

    /**
     * Starts empty, so a view that never gets labels measures to zero width and onDraw returns
     * early.
     */
    private List<String> mNavigators = new ArrayList<>(0);

    private float mLetterSpacingExtra;

    /**
     * Distance the text baseline is lifted above the bottom of each slot; it is set only by
     * measureHeight.
     */
    private float mBaseLineHeight;

    /**
     * Index of the highlighted slot, or -1 for none; it is drawn with mFocusPaint.
     */
    private int mFocusIndex;

    private OnTouchingLetterChangeListener mOnTouchingLetterChangeListener;

    public interface OnTouchingLetterChangeListener{
        /**
         * 当触摸字母改变的时候，回调。
         * letter：目前触摸的字母。
         */
        void onTouchingLetterChanged(String letter);
    }

    public IndexBar(Context context) {
        super(context);
        initSetting(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSetting(context, attrs);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSetting(context, attrs);
    }

    /**
     * 设置OnTouchingLetterChangedListener监听。
     *
     * @param l OnTouchingLetterChangedListener
     */
    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangeListener l) {
        mOnTouchingLetterChangeListener = l;
    }

    /**
     * 设置导航文本。
     *
     * @param navigators 导航文本列表
     */
    public void setNavigators(@NonNull List<String> navigators) {
        // Keeps the caller's list object and appends "#" to it, so the caller's list grows by one;
        // calling again with the same list adds another "#".
        mNavigators = navigators;
        mNavigators.add("#");
        // Both measured width and height depend on the labels, so a new layout pass is needed, not
        // just a redraw.
        requestLayout();
    }

    /**
     * 初始化配置。
     *
     * @param context Context
     * @param attrs 配置属性
     */
    private void initSetting(Context context, AttributeSet attrs) {
        // A no-op listener is installed so touch handling never has to check for null.
        mOnTouchingLetterChangeListener = getDummyListener();
        mFocusIndex = -1;

        // Attributes are read by styleable index; defaults are 8 px text, white for both colors
        // and a 1.4 spacing factor. The one-argument constructor passes null attrs, so it always
        // gets these defaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndexBar);
        float textSize = typedArray.getDimension(2, 8);
        int textColor = typedArray.getColor(1,
                ContextCompat.getColor(getContext(), android.R.color.white));
        mLetterSpacingExtra = typedArray.getFloat(3, 1.4f);
        int focusTextColor = typedArray.getColor(0,
                ContextCompat.getColor(getContext(), android.R.color.white));
        typedArray.recycle();

        mPaint = new Paint();
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mPaint.setAntiAlias(true);
        mPaint.setColor(textColor);
        mPaint.setTextSize(textSize);

        // Same size and typeface as mPaint; only the color and the fake-bold flag differ.
        mFocusPaint = new Paint();
        mFocusPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mFocusPaint.setAntiAlias(true);
        mFocusPaint.setFakeBoldText(true);
        mFocusPaint.setTextSize(textSize);
        mFocusPaint.setColor(focusTextColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The value from super.onMeasure is replaced at once by this view's own content-based
        // size.
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    /**
     * 测量宽度。
     *
     * @param widthMeasureSpec 宽度
     */
    private int measureWidth(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // EXACTLY keeps the given size, AT_MOST caps the content width at the given size, and
        // UNSPECIFIED uses the content width.
        if(mode != MeasureSpec.EXACTLY) {
            int computedWidth = getSuggestedMinWidth();
            if(mode == MeasureSpec.AT_MOST) {
                width = Math.min(computedWidth, width);
            } else {
                width = computedWidth;
            }
        }
        return width;
    }

    /**
     * 获取建议的最小宽度。
     */
    private int getSuggestedMinWidth() {
        // Picks the label with the most characters; on a tie the first one wins. It is measured
        // with mPaint, so the focus paint's fake bold is not counted. The +0.5 rounds to the
        // nearest pixel.
        String maxLenMark = "";
        for (String navigator : mNavigators) {
            if (maxLenMark.length() < navigator.length()) {
                maxLenMark = navigator;
            }
        }
        return (int) (mPaint.measureText(maxLenMark) + 0.5);
    }

    /**
     * 测量高度。
     *
     * @param heightMeasureSpec 高度
     */
    private int measureHeight(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if(mode != MeasureSpec.EXACTLY) {
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            float fontHeight = fontMetrics.bottom - fontMetrics.top;
            // This is computed only when the height is not EXACTLY; onDraw reads it to keep
            // descenders inside each slot.
            mBaseLineHeight = fontMetrics.bottom * mLetterSpacingExtra;
            // Example: 27 labels, a font height of 10 px and a factor of 1.4 give (int) 378 px.
            int desired = (int) (mNavigators.size() * fontHeight * mLetterSpacingExtra);
            if(mode == MeasureSpec.AT_MOST) {
                height = Math.min(desired, height);
            } else {
                height = desired;
            }
        }
        return height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int viewHeight = getHeight();
        int viewWidth = getWidth();
        if(viewHeight == 0 || mNavigators.isEmpty()) {
            return;
        }
        // Integer division; 400 px over 27 labels gives 14 px slots, and the 22 px left over stay
        // empty at the bottom.
        int itemHeight = viewHeight / mNavigators.size();

        for(int i = 0; i < mNavigators.size(); i++) {
            String mark = mNavigators.get(i);
            float xPos = 0;
            // Centers each label using the normal paint's width, even for the focused label.
            xPos = viewWidth / 2 - mPaint.measureText(mark) / 2;
            // Bottom edge of slot i; the baseline is then raised by mBaseLineHeight.
            float yPos = itemHeight * (i + 1);
            if(i == mFocusIndex)
                canvas.drawText(mNavigators.get(i), xPos, yPos - mBaseLineHeight, mFocusPaint);
            else
                canvas.drawText(mNavigators.get(i), xPos, yPos - mBaseLineHeight, mPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Because super is not called, the view's own onTouchEvent and touch listeners are never
        // reached. Returning true keeps the whole gesture coming to this view.
        float touchY = event.getY();
        int myOldFocusIndex = mFocusIndex;
        final IndexBar.OnTouchingLetterChangeListener outterChangedListener = mOnTouchingLetterChangeListener;
        // Computed for every action, including UP and CANCEL, where the result is not used.
        int onClickItemNum = calculateOnClickItemNum(touchY);

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the focus means the next touch reports its label again, even if it is
                // the same one.
                mFocusIndex = -1;
                invalidate();
                break;
            default:
                // The listener fires only when the slot changes, so dragging inside one slot
                // reports once. The range check filters out the -1 returned for an empty list.
                if (myOldFocusIndex != onClickItemNum && onClickItemNum >= 0 && onClickItemNum < mNavigators.size()) {
                    outterChangedListener.onTouchingLetterChanged(mNavigators.get(onClickItemNum));
                    mFocusIndex = onClickItemNum;
                    invalidate();
                }
                break;
        }
        return true;
    }

    /**
     * 计算触摸时item的位置。
     *
     * @param touchY 触摸点
     */
    private int calculateOnClickItemNum(float touchY) {
        int viewHeight = getHeight();
        // Example: height 270, 27 labels, y = 95 gives 9.5, which truncates to 9. Touches below
        // the view clamp to the last slot; far above it, they clamp to 0. With no labels, 0 >= 0
        // clamps to size - 1 = -1.
        int onClickItemNum = (int) (touchY / viewHeight * mNavigators.size());
        if(onClickItemNum >= mNavigators.size()) {
            onClickItemNum = mNavigators.size() - 1;
        } else if(onClickItemNum < 0){
            onClickItemNum = 0;
        }
        return onClickItemNum;
    }

    /**
     * 获取空内容的OnTouchingLetterChangedListener。
     */
    private IndexBar.OnTouchingLetterChangeListener getDummyListener() {
        return new IndexBar.OnTouchingLetterChangeListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // do nothing.
            }
        };
    }
}
