/*
 * Ties SettingUpdatePwdActivity to its layout. The constructor finds the input fields, the title
 * text, the submit text, the send-code button and the back button by id and fills the activity's
 * fields. It also sets click listeners that call submit, sendCode and onclickBack. The three
 * clickable views are kept in their own fields so unbind can detach them, and unbind may run only
 * once.
 */
package vip.uptime.c.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class SettingUpdatePwdActivity_ViewBinding implements Unbinder {
  private SettingUpdatePwdActivity target;

  private View onSubmitClickListener;
  private View onSendCodeClickListener;
  private View onBackClickListener;

  @UiThread
  public SettingUpdatePwdActivity_ViewBinding(final SettingUpdatePwdActivity target, View source) {
    this.target = target;

    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtxtCode = Utils.findRequiredViewAsType(source, R.id.edtxt_code, "field 'mEdtxtCode'", EditText.class);
    target.tvPassTitle = Utils.findRequiredViewAsType(source, R.id.tv_pass_title, "field 'tvPassTitle'", TextView.class);
    target.mEdtxtPwd = Utils.findRequiredViewAsType(source, R.id.edtxt_pwd, "field 'mEdtxtPwd'", EditText.class);
    View view;
    // The submit view is both a field and a click target, so it is looked up once and cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'submit'");
    target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
    onSubmitClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.mEdtxtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edtxt_confirm_pwd, "field 'mEdtxtConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_send_code, "method 'sendCode'");
    onSendCodeClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is cast to TextView and handed to sendCode, which is how the
        // countdown writes its text onto the send button.
        target.sendCode(Utils.castParam(p0, "doClick", 0, "sendCode", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_back, "method 'onclickBack'");
    onBackClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingUpdatePwdActivity target = this.target;
    // Setting target to null first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhone = null;
    target.mEdtxtCode = null;
    target.tvPassTitle = null;
    target.mEdtxtPwd = null;
    target.txtSubmit = null;
    target.mEdtxtConfirmPwd = null;

    // Listeners are removed so the views stop holding a reference to the activity.
    onSubmitClickListener.setOnClickListener(null);
    onSubmitClickListener = null;
    onSendCodeClickListener.setOnClickListener(null);
    onSendCodeClickListener = null;
    onBackClickListener.setOnClickListener(null);
    onBackClickListener = null;
  }
}
