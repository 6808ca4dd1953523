/*
 * Wires CoverDiyActivity's annotated fields and its album click to views in the given layout, and
 * undoes that wiring in unbind.
 */
package vip.uptime.c.app.modules.add.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class CoverDiyActivity_ViewBinding implements Unbinder {
  private CoverDiyActivity target;

  private View albumView;

  @UiThread
  public CoverDiyActivity_ViewBinding(final CoverDiyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so the layout must
    // contain all three ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivCoverDiy = Utils.findRequiredViewAsType(source, R.id.iv_CoverDiy, "field 'ivCoverDiy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_album, "method 'onclickAlbum'");
    albumView = view;
    // Taps that come right after another are dropped by the debouncing listener before they reach
    // onclickAlbum.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickAlbum();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoverDiyActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivCoverDiy = null;

    // Clearing the listener drops this view's hold on the activity.
    albumView.setOnClickListener(null);
    albumView = null;
  }
}
