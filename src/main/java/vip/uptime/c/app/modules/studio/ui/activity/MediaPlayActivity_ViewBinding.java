/*
 * Connects MediaPlayActivity's three view fields to views in the given source by id, and routes
 * clicks on the comment bar to onCommentLayout. The required lookups fail immediately if an id is
 * missing or has the wrong view type. unbind may run only once: it clears the fields, detaches the
 * click listener and throws if called again.
 */
package vip.uptime.c.app.modules.studio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class MediaPlayActivity_ViewBinding implements Unbinder {
  private MediaPlayActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View viewCommentLayout;

  @UiThread
  public MediaPlayActivity_ViewBinding(final MediaPlayActivity target, View source) {
    this.target = target;

    View view;
    target.mComment = Utils.findRequiredViewAsType(source, R.id.video_comment, "field 'mComment'", FrameLayout.class);
    target.mVideo = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideo'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.comment_layout, "field 'mCommentLayout' and method 'onCommentLayout'");
    target.mCommentLayout = Utils.castView(view, R.id.comment_layout, "field 'mCommentLayout'", RelativeLayout.class);
    viewCommentLayout = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap opens the comment dialog
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mComment = null;
    target.mVideo = null;
    target.mCommentLayout = null;

    viewCommentLayout.setOnClickListener(null);
    viewCommentLayout = null;
  }
}
