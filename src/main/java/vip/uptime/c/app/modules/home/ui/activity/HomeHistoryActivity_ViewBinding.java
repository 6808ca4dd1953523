/*
 * Connects HomeHistoryActivity's list, refresh layout and bottom bar fields, and its select-all
 * and delete handlers, to views in the inflated layout through ButterKnife. The constructor looks
 * up each required view in source and casts it where the field needs a type. It then wires the two
 * buttons through debouncing click listeners. unbind reverses all of this and throws if it is
 * called a second time.
 */
package vip.uptime.c.app.modules.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class HomeHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private HomeHistoryActivity target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View selectAllView;

  private View delView;

  @UiThread
  public HomeHistoryActivity_ViewBinding(final HomeHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has the wrong type. The quoted
    // text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_all, "method 'onclickSelectAll'");
    selectAllView = view;
    // The debouncing listener drops a click that comes too soon after another, so a quick double
    // tap runs select-all or delete once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickSelectAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'onclickDel'");
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickDel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.llBottom = null;

    // Listeners are detached so these views no longer reach back into the cleared activity.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    delView.setOnClickListener(null);
    delView = null;
  }
}
