/*
 * Connects StudentUserFragment's view fields and click methods to the views in its inflated
 * layout. The constructor looks up each id in the source view, requires it to exist and have the
 * expected type, assigns the fragment field, and attaches a DebouncingOnClickListener that calls
 * the matching fragment method. Each clickable view is also kept here, so unbind can detach its
 * listener after clearing the fragment's fields. unbind works once; a second call throws.
 */
package vip.uptime.c.app.modules.user.ui.fragment.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import vip.uptime.c.app.R;

public class StudentUserFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs. Null marks the bindings as cleared.
   */
  private StudentUserFragment target;

  /**
   * Clickable views are held here because most of them have no field on the fragment, and unbind
   * needs them to remove listeners.
   */
  private View viewEdit;

  private View viewOffice;

  private View viewMyTimetable;

  private View viewMyHomework;

  private View viewMyVideo;

  private View viewUserInfo;

  private View viewSet;

  private View viewContacts;

  private View viewNoNetworkRefresh;

  private View viewFavorites;

  /**
   * Must run on the UI thread. Each findRequired call throws if the id is absent or the view has
   * the wrong type, and the quoted text names the field or method for that error.
   */
  @UiThread
  public StudentUserFragment_ViewBinding(final StudentUserFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.ivUserAvatarToolbar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar_toolbar, "field 'ivUserAvatarToolbar'", RoundedImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", RoundedImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    // tv_office is both a field and a click target, so one lookup feeds the cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_office, "field 'tvOffice' and method 'onClickOffice'");
    target.tvOffice = Utils.castView(view, R.id.tv_office, "field 'tvOffice'", TextView.class);
    viewOffice = view;
    // The debouncing listener ignores a click that arrives while the previous one is still being
    // handled, so a fast double tap triggers the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOffice();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rlToolbarLayout = Utils.findRequiredViewAsType(source, R.id.rl_ToolbarLayout, "field 'rlToolbarLayout'", RelativeLayout.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_my_homework, "field 'rl_my_homework' and method 'onClickMyHomework'");
    target.rl_my_homework = Utils.castView(view, R.id.rl_my_homework, "field 'rl_my_homework'", RelativeLayout.class);
    viewMyHomework = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMyHomework();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_video, "field 'rl_my_video' and method 'onClickMyVideo'");
    target.rl_my_video = Utils.castView(view, R.id.rl_my_video, "field 'rl_my_video'", RelativeLayout.class);
    viewMyVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMyVideo();
      }
    });
    // rl_user_info only has a click method and no field, so it is found with findRequiredView and
    // never cast.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onClickrl_user_info'");
    viewUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickrl_user_info();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_timetable, "method 'onClickMyTimetable'");
    viewMyTimetable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMyTimetable();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set, "method 'onClickSetting'");
    viewSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClickUserInfo'");
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUserInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_network_refresh, "method 'onClickNetworkRefresh'");
    viewNoNetworkRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNetworkRefresh();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_Favorites, "method 'onClickFavorites'");
    viewFavorites = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFavorites();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contacts, "method 'onClickContacts'");
    viewContacts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContacts();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentUserFragment target = this.target;
    // Reading target into a local and nulling the field first makes a second call fail here,
    // before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's view references so they are not used after the view is gone.
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.ivUserAvatarToolbar = null;
    target.ivBg = null;
    target.userAvatar = null;
    target.user_name = null;
    target.tvOffice = null;
    target.toolbarTitle = null;
    target.rlToolbarLayout = null;
    target.llNoNetwork = null;
    target.rl_my_homework = null;
    target.rl_my_video = null;

    // The listeners capture the fragment, so removing them stops the views from keeping it
    // reachable. Each view field is then nulled.
    viewOffice.setOnClickListener(null);
    viewOffice = null;
    viewMyHomework.setOnClickListener(null);
    viewMyHomework = null;
    viewMyVideo.setOnClickListener(null);
    viewMyVideo = null;
    viewUserInfo.setOnClickListener(null);
    viewUserInfo = null;
    viewMyTimetable.setOnClickListener(null);
    viewMyTimetable = null;
    viewSet.setOnClickListener(null);
    viewSet = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewNoNetworkRefresh.setOnClickListener(null);
    viewNoNetworkRefresh = null;
    viewFavorites.setOnClickListener(null);
    viewFavorites = null;
    viewContacts.setOnClickListener(null);
    viewContacts = null;
  }
}
