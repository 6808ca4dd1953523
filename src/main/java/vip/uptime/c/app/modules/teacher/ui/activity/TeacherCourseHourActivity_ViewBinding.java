/*
 * Connects a TeacherCourseHourActivity to its layout. The constructor finds the recycler view, the
 * swipe-refresh layout and the course-hour text view in source and stores each on the activity,
 * and unbind clears them. Every lookup is required, so a missing id or a view of the wrong type
 * fails at bind time.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class TeacherCourseHourActivity_ViewBinding implements Unbinder {
  private TeacherCourseHourActivity target;

  @UiThread
  public TeacherCourseHourActivity_ViewBinding(TeacherCourseHourActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvSourceHour = Utils.findRequiredViewAsType(source, R.id.tv_source_hour, "field 'tvSourceHour'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherCourseHourActivity target = this.target;
    // unbind is single-use: target is cleared before the fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.tvSourceHour = null;
  }
}
