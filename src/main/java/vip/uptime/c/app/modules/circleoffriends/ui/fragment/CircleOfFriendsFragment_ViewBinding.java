/*
 * Binds a CircleOfFriendsFragment's view fields to views found in a source view, and hooks up its
 * network-refresh button; unbind undoes all of it. The constructor must run after the layout
 * exists, because every lookup is required and fails if an id is absent or the view has the wrong
 * type. unbind may run only once. It nulls each bound field and detaches the click listener, so
 * the fragment stops holding these views.
 */
package vip.uptime.c.app.modules.circleoffriends.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class CircleOfFriendsFragment_ViewBinding implements Unbinder {
  private CircleOfFriendsFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on this button.
   */
  private View viewNoNetworkRefresh;

  @UiThread
  public CircleOfFriendsFragment_ViewBinding(final CircleOfFriendsFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.toolbarImg = Utils.findRequiredViewAsType(source, R.id.toolbar_img, "field 'toolbarImg'", ImageView.class);
    target.toolbarImg2 = Utils.findRequiredViewAsType(source, R.id.toolbar_img2, "field 'toolbarImg2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_network_refresh, "method 'onClickNetworkRefresh'");
    viewNoNetworkRefresh = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of clicks does not call
    // onClickNetworkRefresh several times.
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
    CircleOfFriendsFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of touching
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.linearLayout = null;
    target.appBarLayout = null;
    target.llNoNetwork = null;
    target.toolbarImg = null;
    target.toolbarImg2 = null;

    // Detaches the listener, whose anonymous class still refers to the fragment, before dropping
    // this button reference.
    viewNoNetworkRefresh.setOnClickListener(null);
    viewNoNetworkRefresh = null;
  }
}
