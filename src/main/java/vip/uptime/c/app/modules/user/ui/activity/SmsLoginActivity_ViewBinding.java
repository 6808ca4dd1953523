/*
 * Connects SmsLoginActivity's layout to its fields and click handlers. The constructor fills the
 * two EditTexts, the country TextView and the submit Button. It then attaches debouncing listeners
 * that call submit, sendCode, oncCickPassLogin, onclickProtocol, onclickServiceAgreement and
 * onClickSmsCountry. Each clicked view is kept in a field so unbind can detach its listener. A
 * second unbind throws IllegalStateException.
 */
package vip.uptime.c.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class SmsLoginActivity_ViewBinding implements Unbinder {
  private SmsLoginActivity target;

  private View viewSubmit;

  private View viewSendCode;

  private View viewPassLogin;

  private View viewProtocol;

  private View viewServiceAgreement;

  private View viewSmsCountry;

  @UiThread
  public SmsLoginActivity_ViewBinding(final SmsLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.tvSmsCountry = Utils.findRequiredViewAsType(source, R.id.tv_sms_country, "field 'tvSmsCountry'", TextView.class);
    target.mEdtxtCode = Utils.findRequiredViewAsType(source, R.id.edtxt_code, "field 'mEdtxtCode'", EditText.class);
    // One lookup serves both the txtSubmit field and the submit click. The view is cast to Button
    // for the field, and the untyped reference keeps the listener.
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'submit'");
    target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_send_code, "method 'sendCode'");
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is cast to TextView and passed to sendCode, which rewrites it as the
        // countdown label.
        target.sendCode(Utils.castParam(v, "doClick", 0, "sendCode", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pass_login, "method 'oncCickPassLogin'");
    viewPassLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oncCickPassLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onclickProtocol'");
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_serviceagreement, "method 'onclickServiceAgreement'");
    viewServiceAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickServiceAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sms_country, "method 'onClickSmsCountry'");
    viewSmsCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSmsCountry();
      }
    });
  }

  /**
   * Reads and nulls target first, so a repeated call fails at once instead of clearing fields
   * twice. It then nulls the four bound fields and removes all six click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    SmsLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhone = null;
    target.tvSmsCountry = null;
    target.mEdtxtCode = null;
    target.txtSubmit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewPassLogin.setOnClickListener(null);
    viewPassLogin = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
    viewServiceAgreement.setOnClickListener(null);
    viewServiceAgreement = null;
    viewSmsCountry.setOnClickListener(null);
    viewSmsCountry = null;
  }
}
