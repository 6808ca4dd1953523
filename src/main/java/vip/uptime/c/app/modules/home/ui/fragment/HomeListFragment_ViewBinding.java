/*
 * Binds HomeListFragment's list, refresh layout and no-network panel to its fields by id and wires
 * the retry text to onClickNetworkRefresh. unbind reverses both, nulling the fields and detaching
 * the click listener, and throws if called a second time.
 */
package vip.uptime.c.app.modules.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class HomeListFragment_ViewBinding implements Unbinder {
  private HomeListFragment target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View viewNoNetworkRefresh;

  @UiThread
  public HomeListFragment_ViewBinding(final HomeListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no_network_refresh, "method 'onClickNetworkRefresh'");
    viewNoNetworkRefresh = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap starts one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNetworkRefresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llNoNetwork = null;
    target.swipeRefreshLayout = null;

    // Removing the listener stops the view from holding the fragment after unbind.
    viewNoNetworkRefresh.setOnClickListener(null);
    viewNoNetworkRefresh = null;
  }
}
