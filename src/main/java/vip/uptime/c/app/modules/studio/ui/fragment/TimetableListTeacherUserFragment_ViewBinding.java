/*
 * Binds the timetable fragment's recycler view and swipe refresh layout by id from the inflated
 * root, and unbind sets both fields back to null. Each instance can unbind once; a second call
 * throws because the target reference is already cleared.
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

public class TimetableListTeacherUserFragment_ViewBinding implements Unbinder {
  private TimetableListTeacherUserFragment target;

  @UiThread
  public TimetableListTeacherUserFragment_ViewBinding(TimetableListTeacherUserFragment target,
      View source) {
    this.target = target;

    // Throws if no view with this id exists in the source or if it is not of the requested type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimetableListTeacherUserFragment target = this.target;
    // The target is cleared before its fields, so a repeated unbind fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
