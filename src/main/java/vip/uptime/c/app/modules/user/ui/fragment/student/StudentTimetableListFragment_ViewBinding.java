/*
 * Connects StudentTimetableListFragment's list, banner and refresh layout fields to views in the
 * inflated layout. unbind clears those fields once, so code that runs after unbind must expect
 * nulls.
 */
package vip.uptime.c.app.modules.user.ui.fragment.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhouwei.mzbanner.MZBannerView;

import vip.uptime.c.app.R;

public class StudentTimetableListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the bindings as cleared.
   */
  private StudentTimetableListFragment target;

  @UiThread
  public StudentTimetableListFragment_ViewBinding(StudentTimetableListFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner_normal, "field 'mMZBanner'", MZBannerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentTimetableListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fragment's view fields are null; stopLoading already checks
    // mSwipeRefreshLayout for this.
    target.mRecyclerView = null;
    target.mMZBanner = null;
    target.mSwipeRefreshLayout = null;
  }
}
