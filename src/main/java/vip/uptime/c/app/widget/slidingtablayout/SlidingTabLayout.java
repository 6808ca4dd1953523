/*
 * Builds one TextView tab per page of the pager's adapter inside a horizontal LinearLayout that
 * this scroll view wraps, and sizes each tab during measure as the visible width divided by
 * visibleTabCount. Tapping a tab changes the pager's page; the registered page listener then calls
 * selectTab, which recolours the tabs, snaps the underline to that page and scrolls the tab to the
 * middle. onDraw reads only indicatorOffset, so the underline glides between tabs only when the
 * owner passes scroll progress to redrawIndicator.
 */
package vip.uptime.c.app.widget.slidingtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Scrollable tab strip for a ViewPager: tabs are equal slices of the strip's width, a set number
 * of them visible at once, with an underline below the current tab. The underline follows the
 * pager only through redrawIndicator, which the owner calls from its page listener.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Sole child of the scroll view, holding the tabs in page order, so a child's index equals its
     * page position.
     */
    private LinearLayout tabStrip;
    /**
     * Kept so a later setupWithViewPager can unregister the listener from the previous pager.
     */
    private ViewPager viewPager;

    private int visibleTabCount = 4;
    private int normalColor = 0xFF999999;
    private int selectedColor = 0xFF333333;

    /**
     * Index of the coloured tab; only selectTab changes it, and only after a range check.
     */
    private int selectedPosition = 0;
    /**
     * 指示器位置：当前页加上滑动偏移，例如 1.5 表示在第二、三个标签中间
     */
    private float indicatorOffset = 0;

    private Paint indicatorPaint;
    private int indicatorHeight;
    private int indicatorWidth;

    /**
     * Only onPageSelected is handled; scroll progress is not watched here, which is why
     * redrawIndicator exists.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // The indicator is drawn on top of the tabs, so this view must draw itself.
        setWillNotDraw(false);

        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        // WRAP_CONTENT width lets the strip grow past the view when there are more tabs than
        // visibleTabCount, which is what makes it scroll.
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        indicatorHeight = dp(2);
        indicatorWidth = dp(20);
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setColor(selectedColor);
    }

    /**
     * 设置同时可见的标签数，标签宽度为控件宽度除以该数
     */
    public void setVisibleTabCount(int count) {
        // Clamped to at least one so the division in onMeasure never divides by zero.
        this.visibleTabCount = Math.max(1, count);
        requestLayout();
    }

    /**
     * 设置标签文字颜色，选中标签的颜色也用于指示器
     */
    public void setTabTextColors(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        indicatorPaint.setColor(selectedColor);
        updateTabColors();
        invalidate();
    }

    /**
     * 按 ViewPager 的适配器重建标签，点击标签切换页面
     */
    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            // Removed first so the old pager no longer drives this strip after a switch.
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager = pager;
        // Old tabs are dropped even when the new pager has no adapter, leaving an empty strip that
        // onDraw skips.
        tabStrip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setSingleLine(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Width 0 is a placeholder; onMeasure overwrites it with the slice width before the
            // strip is measured.
            tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(pageChangeListener);
        // Syncs colours and underline to the page the pager already shows, since onPageSelected
        // fires only on later changes.
        selectTab(pager.getCurrentItem());
        requestLayout();
    }

    /**
     * 选中标签：改变文字颜色、移动指示器，并把标签滚到可见区域中间
     */
    public void setCurrentItem(int position) {
        selectTab(position);
    }

    /**
     * 按页面滑动进度重画指示器
     *
     * @param position       当前页
     * @param positionOffset 向下一页滑动的比例 0~1
     */
    public void redrawIndicator(int position, float positionOffset) {
        // Example: position 2 with offset 0.25 gives 2.25, a quarter of the way from the third tab
        // to the fourth; selectTab later snaps it back to a whole page.
        indicatorOffset = position + positionOffset;
        invalidate();
    }

    private void selectTab(int position) {
        // Any call before tabs exist, or with a page outside the tab count, is ignored.
        if (position < 0 || position >= tabStrip.getChildCount()) {
            return;
        }
        selectedPosition = position;
        // Replaces any partial offset left by redrawIndicator with the whole page.
        indicatorOffset = position;
        updateTabColors();
        scrollToTab(position);
        invalidate();
    }

    private void updateTabColors() {
        // Every child is cast to TextView, which holds because setupWithViewPager adds only
        // TextViews.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((TextView) tabStrip.getChildAt(i)).setTextColor(i == selectedPosition ? selectedColor : normalColor);
        }
    }

    private void scrollToTab(final int position) {
        // Tab widths are known only after layout, so the scroll waits for it.
        post(new Runnable() {
            @Override
            public void run() {
                // The position captured when posting is looked up at run time; if tabs were
                // rebuilt with fewer entries meanwhile, getChildAt returns null and nothing
                // scrolls.
                View tab = tabStrip.getChildAt(position);
                if (tab != null) {
                    // Puts the tab's centre at the view's centre: a 120 px tab at left 480 in a
                    // 360 px view gives 480 - 120 = 360.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every tab is one visible slice of the strip's width, e.g. 3 tabs of 120 px in 360 px.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Integer division drops the remainder, so up to visibleTabCount - 1 pixels stay unused,
        // e.g. 361 px over 3 gives 120 each.
        int tabWidth = width / visibleTabCount;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            // The params object is changed in place, not through setLayoutParams, so no extra
            // layout request is raised from inside measure; super.onMeasure then reads the new
            // width.
            tabStrip.getChildAt(i).getLayoutParams().width = tabWidth;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabStrip.getChildCount() == 0) {
            return;
        }
        // The indicator sits between the tabs it is passing, in proportion to the offset.
        int index = (int) indicatorOffset;
        float fraction = indicatorOffset - index;
        // The index is clamped to the last tab, so an offset at or past the final page still draws
        // under that tab.
        View tab = tabStrip.getChildAt(Math.min(index, tabStrip.getChildCount() - 1));
        // Tabs share one width, so moving a fraction of the current tab's width lands between two
        // centres: left 120, width 120, fraction 0.5 gives 120 + 60 + 60 = 240.
        float center = tab.getLeft() + tab.getWidth() / 2f + fraction * tab.getWidth();
        float bottom = getHeight() - getPaddingBottom();
        // Underline is indicatorWidth wide around that centre and indicatorHeight tall, resting on
        // the bottom padding edge.
        canvas.drawRect(getPaddingLeft() + center - indicatorWidth / 2f, bottom - indicatorHeight,
                getPaddingLeft() + center + indicatorWidth / 2f, bottom, indicatorPaint);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
