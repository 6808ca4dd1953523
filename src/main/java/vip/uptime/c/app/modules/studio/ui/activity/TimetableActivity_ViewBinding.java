/*
 * Connects TimetableActivity's four @BindView fields to their views by looking each id up in the
 * source view, with a type check where the field is typed, and unbind nulls them all again. Butter
 * Knife's findRequired helpers throw, naming the field, when a required id is missing or has the
 * wrong type, so the layout must contain all four ids.
 */
package vip.uptime.c.app.modules.studio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;
import vip.uptime.c.app.widget.slidingtablayout.SlidingTabLayout;

public class TimetableActivity_ViewBinding implements Unbinder {
    private TimetableActivity target;

    @UiThread
    public TimetableActivity_ViewBinding(TimetableActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mVToolbarTitleAnchor = Utils.findRequiredView(source, R.id.v_toolbar_title_anchor, "field 'mVToolbarTitleAnchor'");
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimetableActivity target = this.target;
        // A second call to unbind throws, because the target is cleared on the first call before
        // any field is reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mVToolbarTitleAnchor = null;
        target.mViewPager = null;
        target.toolbarTitle = null;
    }
}
