/*
 * Fills IMMessageFragment's rong_content FrameLayout field from the inflated layout, failing if it
 * is missing or of the wrong type, and nulls it on unbind.
 */
package vip.uptime.c.app.modules.message.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class IMMessageFragment_ViewBinding implements Unbinder {
  private IMMessageFragment target;

  @UiThread
  public IMMessageFragment_ViewBinding(IMMessageFragment target, View source) {
    this.target = target;

    target.rongContentFrameLayout = Utils.findRequiredViewAsType(source, R.id.rong_content, "field 'rongContentFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMMessageFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rongContentFrameLayout = null;
  }
}
