/*
 * Connects the fl_comment FrameLayout to UserFunctionInfoActivity's flComment field. unbind clears
 * that field and throws if it is called a second time.
 */
package vip.uptime.c.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class UserFunctionInfoActivity_ViewBinding implements Unbinder {
  private UserFunctionInfoActivity activity;

  @UiThread
  public UserFunctionInfoActivity_ViewBinding(UserFunctionInfoActivity activity, View view) {
    this.activity = activity;

    activity.flComment = Utils.findRequiredViewAsType(view, R.id.fl_comment, "field 'flComment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFunctionInfoActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting the activity to null here marks the bindings as cleared, so a repeat call fails the
    // check above.
    this.activity = null;

    activity.flComment = null;
  }
}
