/*
 * Wires LoginActivity's annotated fields and click handlers to views in the given layout root, and
 * undoes that wiring in unbind. The constructor looks up each id, assigns the four view fields,
 * and installs debouncing click listeners that call the activity's handler methods. Each clickable
 * view is kept in a field so that unbind can detach its listener. unbind may run only once; a
 * second call throws because target is already null.
 */
package vip.uptime.c.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  private LoginActivity target;

  private View loginButtonView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the exception thrown if the id is missing from the layout
    // or the view has another type.
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'edtUserName'", EditText.class);
    target.edtUserPassword = Utils.findRequiredViewAsType(source, R.id.edit_user_password, "field 'edtUserPassword'", EditText.class);
    // The login button both fills txtSubmit and triggers btnLogin1, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'txtSubmit' and method 'btnLogin1'");
    target.txtSubmit = Utils.castView(view, R.id.btn_login, "field 'txtSubmit'", Button.class);
    loginButtonView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap calls btnLogin1 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnLogin1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_password, "field 'ivUserPassword' and method 'btnUserPassword'");
    target.ivUserPassword = Utils.castView(view, R.id.iv_user_password, "field 'ivUserPassword'", ImageView.class);
    passwordIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnUserPassword();
      }
    });
    // This view and the next three carry only click handlers, so no activity field is assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.txt_forgot_password, "method 'onClickForgotPassword'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickForgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sms_lgoin, "method 'onClickRegister'");
    smsLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onclickProtocol'");
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_serviceagreement, "method 'onclickServiceAgreement'");
    serviceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickServiceAgreement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUserName = null;
    target.edtUserPassword = null;
    target.txtSubmit = null;
    target.ivUserPassword = null;

    // Listeners are removed so the views stop holding the activity through the handler objects.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    passwordIconView.setOnClickListener(null);
    passwordIconView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    smsLoginView.setOnClickListener(null);
    smsLoginView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    serviceAgreementView.setOnClickListener(null);
    serviceAgreementView = null;
  }

  private View passwordIconView;

  private View forgotPasswordView;

  private View smsLoginView;

  private View protocolView;

  private View serviceAgreementView;
}
