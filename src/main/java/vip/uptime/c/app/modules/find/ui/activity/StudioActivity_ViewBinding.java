/*
 * Binds StudioActivity's RecyclerView and SwipeRefreshLayout fields from the inflated view, and
 * clears them again on unbind. unbind may run only once per binding.
 */
package vip.uptime.c.app.modules.find.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class StudioActivity_ViewBinding implements Unbinder {
  private StudioActivity target;

  @UiThread
  public StudioActivity_ViewBinding(StudioActivity target, View source) {
    this.target = target;

    // Throws if a view with this id is absent or has another type, so the layout must contain both
    // ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudioActivity target = this.target;
    // target is nulled after the first unbind, so a second call fails here rather than silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
