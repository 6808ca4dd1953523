/*
 * Connects SettingActivity to its inflated layout. The constructor looks up each view by id and
 * stores it in the activity's fields. It also sets click listeners that call the activity's
 * handler methods, and unbind reverses all of this. Each clickable view is kept in a field of its
 * own so unbind can remove its listener. Both the log-out text and the replace-account row call
 * the same logout method, and unbind may run only once.
 */
package vip.uptime.c.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already released.
   */
  private SettingActivity target;

  private View onRoleClickListener;
  private View onPwdClickListener;
  private View onCacheClickListener;
  private View onAboutClickListener;
  private View onFeedbackClickListener;
  private View onLogoutClickListener;
  private View onReplaceAccountClickListener;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Each required lookup fails if the layout has no view with that id, so a layout edit that
    // drops one breaks the screen when it binds.
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvPassTxt = Utils.findRequiredViewAsType(source, R.id.tv_pass_txt, "field 'tvPassTxt'", TextView.class);
    View view;
    // The role row is both a field and a click target, so it is found once, cast to LinearLayout
    // for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.ll_switchedRoles, "field 'llSwitchedRoles' and method 'onClickSwitchedRoles'");
    target.llSwitchedRoles = Utils.castView(view, R.id.ll_switchedRoles, "field 'llSwitchedRoles'", LinearLayout.class);
    onRoleClickListener = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitchedRoles();
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_replace_pwd, "method 'replacePwd'");
    onPwdClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replacePwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clean_cache, "method 'cleanCache'");
    onCacheClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'aboutus'");
    onAboutClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutus();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'feedback'");
    onFeedbackClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedback();
      }
    });
    // The log-out text and the replace-account row below both lead to logout, so each has its own
    // listener field to clear later.
    view = Utils.findRequiredView(source, R.id.txt_logout, "method 'logout'");
    onLogoutClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_replace_account, "method 'logout'");
    onReplaceAccountClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are dropped first, then each listener is detached so the views no longer
    // point back at the activity.
    target.tvCache = null;
    target.tvUserPhone = null;
    target.tvState = null;
    target.vLine = null;
    target.tvPassTxt = null;
    target.llSwitchedRoles = null;

    onRoleClickListener.setOnClickListener(null);
    onRoleClickListener = null;
    onPwdClickListener.setOnClickListener(null);
    onPwdClickListener = null;
    onCacheClickListener.setOnClickListener(null);
    onCacheClickListener = null;
    onAboutClickListener.setOnClickListener(null);
    onAboutClickListener = null;
    onFeedbackClickListener.setOnClickListener(null);
    onFeedbackClickListener = null;
    onLogoutClickListener.setOnClickListener(null);
    onLogoutClickListener = null;
    onReplaceAccountClickListener.setOnClickListener(null);
    onReplaceAccountClickListener = null;
  }
}
