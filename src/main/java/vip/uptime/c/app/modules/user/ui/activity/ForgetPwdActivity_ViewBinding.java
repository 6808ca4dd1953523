/*
 * Binds ForgetPwdActivity to its layout. It assigns ten view fields and sends clicks on seven
 * views to the activity's handlers, each through a debouncing listener. The submit, confirm and
 * clear-password views are both stored in a field and given a click handler, so each is found once
 * and then cast. unbind reverses all of this: it nulls the fields, removes each listener and drops
 * the views it held, and it throws if called again.
 */
package vip.uptime.c.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already removed.
   */
  private ForgetPwdActivity target;

  private View submitView;

  private View confirmView;

  private View clearPasswordView;

  private View sendCodeView;

  private View loginView;

  private View backView;

  private View smsCountryView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout has no view with the id or the view has a different type,
    // so every one of these views must be in the layout.
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtxtCode = Utils.findRequiredViewAsType(source, R.id.edtxt_code, "field 'mEdtxtCode'", EditText.class);
    target.tvSmsCountry = Utils.findRequiredViewAsType(source, R.id.tv_sms_country, "field 'tvSmsCountry'", TextView.class);
    target.mEdtxtPwd = Utils.findRequiredViewAsType(source, R.id.edtxt_pwd, "field 'mEdtxtPwd'", EditText.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onClickSubmit'");
    // castView checks that the view found for txt_submit is a Button before storing it as
    // txtSubmit; the same view is kept in submitView for unbind.
    target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", Button.class);
    submitView = view;
    // The debouncing listener drops rapid repeated taps, so one double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confim, "field 'txtConfim' and method 'onClickConfim'");
    target.txtConfim = Utils.castView(view, R.id.txt_confim, "field 'txtConfim'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfim();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_password, "field 'ivUserPassword' and method 'btnUserPassword'");
    target.ivUserPassword = Utils.castView(view, R.id.iv_user_password, "field 'ivUserPassword'", ImageView.class);
    clearPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnUserPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_send_code, "method 'sendCode'");
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Casts the clicked view to TextView for sendCode, which then updates that same view's
        // text and enabled state during the countdown. The cast fails if txt_send_code is not a
        // TextView.
        target.sendCode(Utils.castParam(p0, "doClick", 0, "sendCode", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_login, "method 'onClickLogin'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onclickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sms_country, "method 'onClickSmsCountry'");
    smsCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSmsCountry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // Reading target and then nulling it makes a second unbind throw before any field or listener
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhone = null;
    target.mEdtxtCode = null;
    target.tvSmsCountry = null;
    target.mEdtxtPwd = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.txtSubmit = null;
    target.txtConfim = null;
    target.ivUserPassword = null;

    // Clearing each listener stops the views from holding the activity through the anonymous click
    // handlers after unbinding.
    submitView.setOnClickListener(null);
    submitView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    clearPasswordView.setOnClickListener(null);
    clearPasswordView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    backView.setOnClickListener(null);
    backView = null;
    smsCountryView.setOnClickListener(null);
    smsCountryView = null;
  }
}
