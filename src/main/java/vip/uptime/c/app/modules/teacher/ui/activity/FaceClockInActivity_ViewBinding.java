/*
 * Binds a FaceClockInActivity to its layout: the constructor stores the recycler view found in
 * source on the activity and sends clicks on the check-in view to onclickCheckin. unbind releases
 * both and may run only once.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class FaceClockInActivity_ViewBinding implements Unbinder {
  private FaceClockInActivity target;

  /**
   * Kept so unbind can still reach the check-in view and detach its click listener.
   */
  private View viewCheckin;

  @UiThread
  public FaceClockInActivity_ViewBinding(final FaceClockInActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_in, "method 'onclickCheckin'");
    viewCheckin = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // onclickCheckin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickCheckin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceClockInActivity target = this.target;
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    viewCheckin.setOnClickListener(null);
    viewCheckin = null;
  }
}
