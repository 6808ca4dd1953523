/*
 * Binds StudioDetailsActivity's background image, RecyclerView and SwipeRefreshLayout fields from
 * the inflated view, and nulls them on unbind. The header views are looked up by hand in the
 * activity, not here.
 */
package vip.uptime.c.app.modules.find.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class StudioDetailsActivity_ViewBinding implements Unbinder {
  private StudioDetailsActivity target;

  @UiThread
  public StudioDetailsActivity_ViewBinding(StudioDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so
    // activity_find_studio_details must provide all three.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudioDetailsActivity target = this.target;
    // The first unbind clears target, so any later call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBg = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
