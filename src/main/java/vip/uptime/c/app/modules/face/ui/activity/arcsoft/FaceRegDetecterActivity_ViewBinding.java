/*
 * Butter Knife binding for FaceRegDetecterActivity: the constructor looks up the required
 * iv_video_switch view under source and routes its debounced clicks to onClickSwithch. unbind
 * removes the listener and drops both references.
 */
package vip.uptime.c.app.modules.face.ui.activity.arcsoft;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class FaceRegDetecterActivity_ViewBinding implements Unbinder {
  private FaceRegDetecterActivity target;

  private View switchView;

  @UiThread
  public FaceRegDetecterActivity_ViewBinding(final FaceRegDetecterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_video_switch, "method 'onClickSwithch'");
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSwithch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceRegDetecterActivity target = this.target;
    // target serves as the bound flag: it is nulled right after this check, so only the first
    // unbind gets through and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    switchView.setOnClickListener(null);
    switchView = null;
  }
}
