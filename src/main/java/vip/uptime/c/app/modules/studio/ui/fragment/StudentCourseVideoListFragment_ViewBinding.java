/*
 * Fills the list fragment's RecyclerView and SwipeRefreshLayout from its inflated view by id,
 * failing if either is missing, and unbind nulls both fields.
 */
package vip.uptime.c.app.modules.studio.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class StudentCourseVideoListFragment_ViewBinding implements Unbinder {
  private StudentCourseVideoListFragment target;

  @UiThread
  public StudentCourseVideoListFragment_ViewBinding(StudentCourseVideoListFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentCourseVideoListFragment target = this.target;
    // A second unbind throws because target is already cleared; after unbind, stopLoading sees a
    // null layout and skips it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
