/*
 * Connects ChaocheUserFragment to its inflated layout. The constructor looks up each annotated
 * view by id, stores it in the fragment's field, and gives the clickable views debouncing
 * listeners that call the fragment's handler methods. The clickable views are also kept here so
 * unbind can detach their listeners. unbind clears the fragment's view fields and those listeners,
 * and it can run only once per binding.
 */
package vip.uptime.c.app.modules.user.ui.fragment.chaoche;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import vip.uptime.c.app.R;

public class ChaocheUserFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private ChaocheUserFragment target;

  /**
   * Each clickable view is held here because only tvOffice also has a field on the fragment, and
   * unbind must reach all of them to remove their listeners.
   */
  private View tvOfficeView;

  private View tvEditView;

  private View rlUserInfoView;

  private View rlUserFavoritesView;

  private View rlContactsView;

  private View rlSetView;

  @UiThread
  public ChaocheUserFragment_ViewBinding(final ChaocheUserFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.ivUserAvatarToolbar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar_toolbar, "field 'ivUserAvatarToolbar'", RoundedImageView.class);
    target.rlToolbarLayout = Utils.findRequiredViewAsType(source, R.id.rl_ToolbarLayout, "field 'rlToolbarLayout'", RelativeLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", RoundedImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    // tv_office is both a field and a click target, so it is found once, cast to TextView, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_office, "field 'tvOffice' and method 'onClickOffice'");
    target.tvOffice = Utils.castView(view, R.id.tv_office, "field 'tvOffice'", TextView.class);
    tvOfficeView = view;
    // Debouncing listeners ignore further clicks until the current one has been processed, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOffice();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClickUserInfo'");
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUserInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onClickrl_user_infoh'");
    rlUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickrl_user_infoh();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_Favorites, "method 'onClickFavorites'");
    rlUserFavoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFavorites();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contacts, "method 'onClickcontacts'");
    rlContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickcontacts();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set, "method 'onClicsetsh'");
    rlSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicsetsh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChaocheUserFragment target = this.target;
    // The target is cleared first, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.ivUserAvatarToolbar = null;
    target.rlToolbarLayout = null;
    target.ivBg = null;
    target.userAvatar = null;
    target.user_name = null;
    target.tvOffice = null;
    target.toolbarTitle = null;

    // Removing the listeners drops their references to the fragment; the listener on tvOffice at
    // this point may be the one set by showUserInfo, and it is cleared the same way.
    tvOfficeView.setOnClickListener(null);
    tvOfficeView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
    rlUserFavoritesView.setOnClickListener(null);
    rlUserFavoritesView = null;
    rlContactsView.setOnClickListener(null);
    rlContactsView = null;
    rlSetView.setOnClickListener(null);
    rlSetView = null;
  }
}
