/*
 * Connects the timetable layout's sliding tab strip and view pager to TeacherTimetableActivity's
 * fields. unbind clears both fields and can run only once.
 */
package vip.uptime.c.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;
import vip.uptime.c.app.widget.slidingtablayout.SlidingTabLayout;

public class TeacherTimetableActivity_ViewBinding implements Unbinder {
  private TeacherTimetableActivity activity;

  @UiThread
  public TeacherTimetableActivity_ViewBinding(TeacherTimetableActivity activity, View view) {
    this.activity = activity;

    activity.mTabLayout = Utils.findRequiredViewAsType(view, R.id.slidingTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    activity.mViewPager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherTimetableActivity activity = this.activity;
    // A second call finds the activity already set to null and throws instead of clearing fields
    // twice.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mTabLayout = null;
    activity.mViewPager = null;
  }
}
