/*
 * Looks up the list and the refresh layout in the given root and assigns them to the activity's
 * fields. unbind clears them once and throws on any later call.
 */
package vip.uptime.c.app.modules.circleoffriends.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class DynamicMessageListActivity_ViewBinding implements Unbinder {
  private DynamicMessageListActivity target;

  @UiThread
  public DynamicMessageListActivity_ViewBinding(DynamicMessageListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing or its view has another type, so the
    // layout must contain both.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicMessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
