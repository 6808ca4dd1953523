/*
 * Binds the four view fields of ClockInTodayActivity from a source view and clears them again. The
 * constructor looks up each id in source and casts it to the given type. It fails at once if a
 * view is missing or of another type. unbind nulls the fields, and it works only once per binding.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class ClockInTodayActivity_ViewBinding implements Unbinder {
  private ClockInTodayActivity target;

  @UiThread
  public ClockInTodayActivity_ViewBinding(ClockInTodayActivity target, View source) {
    this.target = target;

    target.mRecyclerViewYes = Utils.findRequiredViewAsType(source, R.id.recyclerView_Yes, "field 'mRecyclerViewYes'", RecyclerView.class);
    target.recyclerViewNo = Utils.findRequiredViewAsType(source, R.id.recyclerView_No, "field 'recyclerViewNo'", RecyclerView.class);
    target.mTvClockinYes = Utils.findRequiredViewAsType(source, R.id.tv_clockin_yes, "field 'mTvClockinYes'", TextView.class);
    target.mTvClockinNo = Utils.findRequiredViewAsType(source, R.id.tv_clockin_no, "field 'mTvClockinNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockInTodayActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields arms the guard above, even for calls that come later.
    this.target = null;

    target.mRecyclerViewYes = null;
    target.recyclerViewNo = null;
    target.mTvClockinYes = null;
    target.mTvClockinNo = null;
  }
}
