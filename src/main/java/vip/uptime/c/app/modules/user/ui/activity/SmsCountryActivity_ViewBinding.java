/*
 * Binds the country-picker screen's views. The constructor looks up the RecyclerView and the
 * IndexBar into the activity's fields. It also sends back-button clicks to onclickBack through a
 * debouncing listener and keeps that button so unbind can detach it. unbind clears the target
 * reference, both fields and the listener. A second call throws IllegalStateException because the
 * target is already null.
 */
package vip.uptime.c.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;
import vip.uptime.c.app.widget.IndexBar;

public class SmsCountryActivity_ViewBinding implements Unbinder {
  private SmsCountryActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back button.
   */
  private View viewBack;

  @UiThread
  public SmsCountryActivity_ViewBinding(final SmsCountryActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.share_add_contact_sidebar, "field 'indexBar'", IndexBar.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onclickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsCountryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.indexBar = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
