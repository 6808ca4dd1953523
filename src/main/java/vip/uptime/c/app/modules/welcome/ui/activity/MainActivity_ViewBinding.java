/*
 * Connects MainActivity's mainBottomLayout field to the majorLayout view inside the source view.
 * findRequiredViewAsType fails if that view is missing or has another type. unbind clears both the
 * field and the stored target.
 */
package vip.uptime.c.app.modules.welcome.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;
import vip.uptime.c.app.widget.MainBottomLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mainBottomLayout = Utils.findRequiredViewAsType(source, R.id.majorLayout, "field 'mainBottomLayout'", MainBottomLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target makes a second unbind throw instead of running again.
    this.target = null;

    target.mainBottomLayout = null;
  }
}
