/*
 * Lets a user set or change the account password with an SMS code. An injected UpdatePwdPresenter
 * is asked to send a code and to reset the password. It reports back through showLoading,
 * stopLoading, showMessage and onPasswordReset, and the last of these closes the screen. The phone
 * number is prefilled and locked when a user is stored. Input is checked in a fixed order before
 * anything is sent, and the 60-second countdown on the send button is cancelled in onDestroy.
 */
package vip.uptime.c.app.modules.user.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.regex.Pattern;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.user.contract.PasswordResetContract;
import vip.uptime.app.modules.user.di.SettingUpdatePwdComponentImpl;
import vip.uptime.c.app.modules.user.di.UpdatePwdModule;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.modules.user.entity.qo.ResetpwdQo;
import vip.uptime.app.modules.user.presenter.UpdatePwdPresenter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;

/**
 * 密码修改/重置
 */
public class SettingUpdatePwdActivity extends BaseToolbarActivity<UpdatePwdPresenter> implements PasswordResetContract.PasswordResetView {
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.edtxt_code)
    EditText mEdtxtCode;
    @BindView(R.id.tv_pass_title)
    TextView tvPassTitle;
    @BindView(R.id.edtxt_pwd)
    EditText mEdtxtPwd;
    @BindView(R.id.txt_submit)
    TextView txtSubmit;
    @BindView(R.id.edtxt_confirm_pwd)
    EditText mEdtxtConfirmPwd;

    /**
     * Allows 8 to 16 ASCII letters and digits with at least one of each, because the lookaheads
     * reject all-digit and all-letter strings; "abc12345" passes, while "12345678", "abcdefgh" and
     * "abc1234" fail.
     */
    private String passwordPattern = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$";

    /**
     * Holds the latest countdown so onDestroy can cancel it; each accepted tap on send replaces
     * it.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        SettingUpdatePwdComponentImpl.builder().initialize(appComponent).updatePwdModule(new UpdatePwdModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_setting_updatepwd;
    }

    @Override
    public void initView() {
        UserEntity userBean = (UserEntity) DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
        if (userBean != null) {
            mEdtPhone.setText(userBean.getMobile());
            // With a stored user the number can't be edited; with none, the field stays empty and
            // editable.
            mEdtPhone.setEnabled(false);
            // As in SettingActivity: hasPwd "1" means a password is set, so a new one replaces it.
            if ("1".equals(userBean.getHasPwd())) {
                tvPassTitle.setText("新密码   ");
            } else {
                tvPassTitle.setText("设置密码");
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {


    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(this, message);
    }

    /**
     * Called after a successful reset; the screen closes right after the toast.
     */
    @Override
    public void onPasswordReset() {
        AppUtils.makeText(getActivity(), "修改密码成功");
        finish();
    }

    @OnClick(R.id.txt_send_code)
    void sendCode(final TextView codeButton) {
        // Only the length is checked, so any 6 to 11 characters pass; submit repeats the same
        // checks.
        String phone = mEdtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            AppUtils.makeText(this, "请输入手机号码");
        } else {
            if (phone.length() < 6 || phone.length() > 11) {
                AppUtils.makeText(this, "请输入正确的手机号码");
            } else {
                // The countdown starts as soon as the request is made, without waiting for the
                // presenter's result.
                mPresenter.sendSmsCode(mEdtPhone.getText().toString().trim());
                // 倒计时
                mCountDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        codeButton.setEnabled(false);
                        codeButton.setText(millisUntilFinished / 1000 + "秒");
                    }

                    @Override
                    public void onFinish() {
                        codeButton.setEnabled(true);
                        codeButton.setText("重新获取");
                    }
                }.start();
            }
        }

    }

    @OnClick(R.id.txt_submit)
    void submit() {
        // All four inputs are trimmed, so surrounding spaces neither fail the pattern nor reach
        // the request.
        String phone = mEdtPhone.getText().toString().trim();
        String code = mEdtxtCode.getText().toString().trim();
        String pwd = mEdtxtPwd.getText().toString().trim();
        String confirmPwd = mEdtxtConfirmPwd.getText().toString().trim();
        // Checks stop at the first failure in this order: phone present, phone length, code
        // present, password pattern, confirmation pattern, then equality. A request is sent only
        // if all of them pass.
        if (TextUtils.isEmpty(phone)) {
            AppUtils.makeText(this, "请输入手机号码");
        } else {
            if (phone.length() < 6 || phone.length() > 11) {
                AppUtils.makeText(this, "请输入正确的手机号码");
            } else {
                if (TextUtils.isEmpty(code)) {
                    AppUtils.makeText(this, "请输入验证码");
                } else {
                    if (!Pattern.matches(passwordPattern, pwd)) {
                        AppUtils.makeText(this, "密码长度必须8位以上，且含有数字&字母");
                    } else {
                        if (!Pattern.matches(passwordPattern, confirmPwd)) {
                            AppUtils.makeText(this, "密码长度必须8位以上，且含有数字&字母");
                        } else {
                            if (!pwd.equals(confirmPwd)) {
                                AppUtils.makeText(this, "两次输入的密码不一致");
                            } else {
                                ResetpwdQo qo = new ResetpwdQo();
                                qo.setCode(code);
                                qo.setMobile(phone);
                                qo.setPassword(pwd);
                                // Both copies go into the request, though they are equal by this
                                // point.
                                qo.setPassword2(confirmPwd);
                                mPresenter.resetPassword(qo);
                            }
                        }
                    }
                }
            }
        }
    }

    @OnClick(R.id.txt_back)
    void onclickBack() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the button after the screen is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }
}
