/*
 * Connects the fragment's view-bound fields to views found by id in the inflated layout and routes
 * clicks on the no-network retry button to onClickNetworkRefresh. The constructor performs the
 * binding, and unbind reverses it and may be called only once.
 */
package vip.uptime.c.app.modules.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class KcdHomeFragment_ViewBinding implements Unbinder {
  private KcdHomeFragment target;

  /**
   * Kept so that unbind can detach the click listener set on it.
   */
  private View noNetworkRefreshView;

  @UiThread
  public KcdHomeFragment_ViewBinding(final KcdHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type fails here instead of
    // surfacing later as a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no_network_refresh, "method 'onClickNetworkRefresh'");
    noNetworkRefreshView = view;
    // The debouncing listener drops taps that arrive too close together, so a double tap triggers
    // at most one reload attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNetworkRefresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KcdHomeFragment target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.llNoNetwork = null;
    target.linearLayout = null;

    noNetworkRefreshView.setOnClickListener(null);
    noNetworkRefreshView = null;
  }
}
