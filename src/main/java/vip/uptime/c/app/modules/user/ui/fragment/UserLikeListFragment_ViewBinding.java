/*
 * ButterKnife binding that assigns the fragment's RecyclerView and SwipeRefreshLayout fields from
 * the inflated view and clears them on unbind, which may run once per instance.
 */
package vip.uptime.c.app.modules.user.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class UserLikeListFragment_ViewBinding implements Unbinder {
  private UserLikeListFragment target;

  @UiThread
  public UserLikeListFragment_ViewBinding(UserLikeListFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not of the given type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be cleared before the fragment's fields are nulled.
    UserLikeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
