/*
 * Connects RegisteUserFragment's view fields to views in the inflated layout, and routes clicks on
 * rl_set to onClickUserInfo. The constructor looks up every view. unbind clears the fields and the
 * click listener, and it may run only once per binding.
 */
package vip.uptime.c.app.modules.user.ui.fragment.registe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import vip.uptime.c.app.R;

public class RegisteUserFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value means the bindings are already cleared.
   */
  private RegisteUserFragment target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View rlSetView;

  @UiThread
  public RegisteUserFragment_ViewBinding(final RegisteUserFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.ivUserAvatarToolbar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar_toolbar, "field 'ivUserAvatarToolbar'", RoundedImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", RoundedImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The description names the method that needs rl_set, for the error raised when the view is
    // absent.
    view = Utils.findRequiredView(source, R.id.rl_set, "method 'onClickUserInfo'");
    rlSetView = view;
    // DebouncingOnClickListener drops clicks that follow one another too closely, so one tap
    // cannot open StudentUpdateActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisteUserFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.ivUserAvatarToolbar = null;
    target.ivBg = null;
    target.userAvatar = null;
    target.user_name = null;
    target.toolbarTitle = null;

    // Removing the listener drops the anonymous class's reference to the fragment held by the
    // view.
    rlSetView.setOnClickListener(null);
    rlSetView = null;
  }
}
