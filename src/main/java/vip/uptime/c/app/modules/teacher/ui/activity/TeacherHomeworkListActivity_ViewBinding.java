/*
 * Connects a TeacherHomeworkListActivity to its layout. The constructor finds the two recycler
 * views, the two header text views and the swipe-refresh layout in source and assigns them to the
 * activity's fields, and unbind sets all five back to null. Every lookup is required, so a missing
 * id or a view of the wrong type fails at bind time rather than later, when the activity first
 * uses the field.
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

public class TeacherHomeworkListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * released.
   */
  private TeacherHomeworkListActivity target;

  @UiThread
  public TeacherHomeworkListActivity_ViewBinding(TeacherHomeworkListActivity target, View source) {
    this.target = target;

    target.mRecyclerViewAlreadyGraded = Utils.findRequiredViewAsType(source, R.id.recyclerView_AlreadyGraded, "field 'mRecyclerViewAlreadyGraded'", RecyclerView.class);
    target.mRecyclerViewToBeScored = Utils.findRequiredViewAsType(source, R.id.recyclerView_ToBeScored, "field 'mRecyclerViewToBeScored'", RecyclerView.class);
    target.tvAlreadyGraded = Utils.findRequiredViewAsType(source, R.id.tv_AlreadyGraded, "field 'tvAlreadyGraded'", TextView.class);
    target.tvToBeScored = Utils.findRequiredViewAsType(source, R.id.tv_ToBeScored, "field 'tvToBeScored'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherHomeworkListActivity target = this.target;
    // unbind is single-use: target is cleared before the fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewAlreadyGraded = null;
    target.mRecyclerViewToBeScored = null;
    target.tvAlreadyGraded = null;
    target.tvToBeScored = null;
    target.mSwipeRefreshLayout = null;
  }
}
