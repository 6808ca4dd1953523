/*
 * ButterKnife binding for TouristFragment. The constructor finds the login button in the inflated
 * view and forwards its clicks to jumpLogin. unbind detaches that listener and drops both
 * references, and may run once per instance.
 */
package vip.uptime.c.app.modules.user.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class TouristFragment_ViewBinding implements Unbinder {
  private TouristFragment target;

  private View jumpLoginView;

  @UiThread
  public TouristFragment_ViewBinding(final TouristFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks btn_jump_login, naming the bound method in the error.
    view = Utils.findRequiredView(source, R.id.btn_jump_login, "method 'jumpLogin'");
    jumpLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target field doubles as the bound flag, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    jumpLoginView.setOnClickListener(null);
    jumpLoginView = null;
  }
}
