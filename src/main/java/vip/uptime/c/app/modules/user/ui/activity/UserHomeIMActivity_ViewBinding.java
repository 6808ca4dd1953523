/*
 * Connects UserHomeIMActivity's annotated fields and click handlers to the views under a given
 * root. The constructor looks up each view by id, assigns it to the matching field and, for
 * clickable views, stores the view and installs a DebouncingOnClickListener that calls the
 * handler. A missing view or one of the wrong type makes the lookup throw, with the description
 * string naming the field or method. unbind reverses all of this: it clears the activity's fields,
 * removes every listener and drops its own references, and a second call throws.
 */
package vip.uptime.c.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import vip.uptime.c.app.R;

public class UserHomeIMActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that as its marker that the bindings were already cleared.
   */
  private UserHomeIMActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener, including the three rows
   * that have no field in the activity.
   */
  private View txtBackWhiteView;

  private View txtBackView;

  private View cbkFollowView;

  private View llSendMessageView;

  private View ivToolbarSetView;

  private View ivToolbarSetWhiteView;

  private View llFansView;

  private View llPraiseView;

  private View llGuanzhuView;

  @UiThread
  public UserHomeIMActivity_ViewBinding(final UserHomeIMActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are looked up and type-checked in one step; no listener is attached to these.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    // Views with both a field and a handler are found once, cast for the field and stored for
    // unbind.
    view = Utils.findRequiredView(source, R.id.txt_back_white, "field 'txtbackWhite' and method 'onClickBack'");
    target.txtbackWhite = Utils.castView(view, R.id.txt_back_white, "field 'txtbackWhite'", TextView.class);
    txtBackWhiteView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // triggers the handler once. Both back views call onClickBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onClickBack'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    txtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.ivUserAvatarToolbar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar_toolbar, "field 'ivUserAvatarToolbar'", RoundedImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.viewpager_tab, "field 'mTabLayout'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", RoundedImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvguanzhuCount = Utils.findRequiredViewAsType(source, R.id.tv_guanzhuCount, "field 'tvguanzhuCount'", TextView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praiseCount, "field 'tvPraiseCount'", TextView.class);
    target.tvfansCount = Utils.findRequiredViewAsType(source, R.id.tv_fansCount, "field 'tvfansCount'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cbk_follow, "field 'cbkFollow' and method 'onClickFollow'");
    target.cbkFollow = Utils.castView(view, R.id.cbk_follow, "field 'cbkFollow'", CheckBox.class);
    cbkFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a CheckBox before it is passed on, matching
        // onClickFollow's parameter type.
        target.onClickFollow(Utils.castParam(p0, "doClick", 0, "onClickFollow", 0, CheckBox.class));
      }
    });
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_send_message, "field 'llSendMessage' and method 'onClickSendMessage'");
    target.llSendMessage = Utils.castView(view, R.id.ll_send_message, "field 'llSendMessage'", LinearLayout.class);
    llSendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendMessage();
      }
    });
    // Both settings icons call onClickSetting; the activity shows one or the other depending on
    // how far the header has collapsed.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_set, "field 'ivToolbarSet' and method 'onClickSetting'");
    target.ivToolbarSet = Utils.castView(view, R.id.iv_toolbar_set, "field 'ivToolbarSet'", ImageView.class);
    ivToolbarSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_set_white, "field 'ivToolbarSetWhite' and method 'onClickSetting'");
    target.ivToolbarSetWhite = Utils.castView(view, R.id.iv_toolbar_set_white, "field 'ivToolbarSetWhite'", ImageView.class);
    ivToolbarSetWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting();
      }
    });
    target.flToolbarSet = Utils.findRequiredViewAsType(source, R.id.fl_toolbar_set, "field 'flToolbarSet'", FrameLayout.class);
    // The fans, praise and follow rows have only a handler in the activity, so just the listener
    // view is stored.
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onClickfans'");
    llFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickfans();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_praise, "method 'onClickPraise'");
    llPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPraise();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guanzhu, "method 'onClickGuanzhu'");
    llGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGuanzhu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHomeIMActivity target = this.target;
    // Clearing target before doing any work makes a second unbind throw instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mAppBarLayout = null;
    // With this field null, the activity's offset listener returns early instead of touching views
    // that are gone.
    target.txtbackWhite = null;
    target.txtBack = null;
    target.ivUserAvatarToolbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.toolbarTitle = null;
    target.ivBg = null;
    target.userAvatar = null;
    target.user_name = null;
    target.ivSex = null;
    target.tvguanzhuCount = null;
    target.tvPraiseCount = null;
    target.tvfansCount = null;
    target.tvRemarks = null;
    target.cbkFollow = null;
    target.llFollow = null;
    target.llSendMessage = null;
    target.ivToolbarSet = null;
    target.ivToolbarSetWhite = null;
    target.flToolbarSet = null;

    // Removing each listener stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    txtBackWhiteView.setOnClickListener(null);
    txtBackWhiteView = null;
    txtBackView.setOnClickListener(null);
    txtBackView = null;
    cbkFollowView.setOnClickListener(null);
    cbkFollowView = null;
    llSendMessageView.setOnClickListener(null);
    llSendMessageView = null;
    ivToolbarSetView.setOnClickListener(null);
    ivToolbarSetView = null;
    ivToolbarSetWhiteView.setOnClickListener(null);
    ivToolbarSetWhiteView = null;
    llFansView.setOnClickListener(null);
    llFansView = null;
    llPraiseView.setOnClickListener(null);
    llPraiseView = null;
    llGuanzhuView.setOnClickListener(null);
    llGuanzhuView = null;
  }
}
