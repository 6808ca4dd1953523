/*
 * Runs a password reset by phone across three panels, ll1, ll2 and ll3, with step recording which
 * panel is showing (0, 1 or 2). The user types a phone number and asks the presenter for an SMS
 * code, and onSmsSent switches to the second panel. The code and then the new password go to the
 * presenter, and onPasswordReset switches to the third panel. Text watchers enable the buttons, a
 * 60-second timer locks the send button, and an EventBus subscription fills in the dialing code
 * picked in SmsCountryActivity. initView registers the EventBus subscription and onDestroy
 * unregisters it and cancels the timer.
 */
package vip.uptime.c.app.modules.user.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.c.app.R;
import vip.uptime.app.event.CountryEvent;
import vip.uptime.c.app.modules.user.contract.ResetPwdContract;
import vip.uptime.app.modules.user.di.ForgetPwdComponent;
import vip.uptime.c.app.modules.user.di.ForgetPwdModule;
import vip.uptime.c.app.modules.user.entity.SmsCountryEntity;
import vip.uptime.c.app.modules.user.entity.qo.ResetpwdQo;
import vip.uptime.app.modules.user.presenter.ForgetPwdPresenter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/**
 * 描述：忘记密码页面
 *
 */
public class ForgetPwdActivity extends BaseToolbarActivity<ForgetPwdPresenter> implements ResetPwdContract.ResetPwdView {
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        // Sets the full-screen status bar as a side effect of fetching the layout id.
        AppUtils.statuFullScreen(this);
        return R.layout.activity_user_forget_pwd;
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        ForgetPwdComponent.builder()
                .initialize(appComponent)
                .forgetPwdModule(new ForgetPwdModule(this))
                .build()
                .inject(this);
    }

    @BindView(R.id.edt_phone)
    EditText mEdtPhone;


    @BindView(R.id.edtxt_code)
    EditText mEdtxtCode;

    @BindView(R.id.edtxt_pwd)
    EditText mEdtxtPwd;

    @BindView(R.id.iv_user_password)
    ImageView ivUserPassword;

    @BindView(R.id.ll_1)
    LinearLayout ll1;

    @BindView(R.id.ll_2)
    LinearLayout ll2;

    @BindView(R.id.ll_3)
    LinearLayout ll3;

    @BindView(R.id.txt_submit)
    Button txtSubmit;

    @BindView(R.id.txt_confim)
    Button txtConfim;

    /**
     * Set by the phone watcher once the field holds at least 6 characters; together with codeValid
     * it decides whether txtSubmit is enabled.
     */
    private Boolean phoneValid = false;

    /**
     * Set by the code watcher once the field holds at least 4 characters.
     */
    private Boolean codeValid = false;

    /**
     * Accepts 8 to 16 letters or digits, and the two lookaheads reject input made only of digits
     * or only of letters. For example, "abcd1234" passes; "12345678" and "abcdefgh" fail, and
     * "abc_1234" fails on the underscore.
     */
    private String passwordPattern = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$";

    /**
     * Holds 0, 1 or 2 for the visible panel; onClickLogin sets 3 just before finishing, and
     * onclickBack reads it to go back one panel.
     */
    private int step = 0;

    @Override
    public void initView() {
        //在当前的Activity中注册EventBus
        EventBus.getDefault().register(this);
        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int
                    after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked, not the digits, so any 6 characters count;
                // updateSubmitState runs after every edit so the button tracks both fields.
                if (s.length() >= 6) {

                    phoneValid = true;
                } else {
                    phoneValid = false;
                }
                updateSubmitState();
            }
        });
        mEdtxtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() >= 4) {

                    codeValid = true;
                } else {
                    codeValid = false;
                }
                updateSubmitState();
            }
        });

        mEdtxtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int
                    after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the password field has text.
                if ((s.length()) > 0) {
                    ivUserPassword.setVisibility(View.VISIBLE);
                } else {
                    ivUserPassword.setVisibility(View.GONE);
                }
                // The confirm button is enabled from 8 characters on, but onClickConfim still
                // applies the full pattern. So a 17-character or all-digit password enables the
                // button yet is rejected with a toast.
                txtConfim.setEnabled(s.length() >= 8);

            }
        });

        // Hides the clear icon when the field loses focus and rechecks the text when focus
        // returns, so the icon only shows while the field is being edited.
        mEdtxtPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if ((mEdtxtPwd.getText().toString().length()) > 0) {
                        ivUserPassword.setVisibility(View.VISIBLE);
                    } else {
                        ivUserPassword.setVisibility(View.GONE);
                    }
                } else {
                    ivUserPassword.setVisibility(View.GONE);
                }
            }
        });


    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.iv_user_password)
    void btnUserPassword() {
        // Emptying the field fires the password watcher, which hides this icon and disables the
        // confirm button.
        mEdtxtPwd.setText("");
    }

    private void updateSubmitState() {
        // Needs both watchers to have passed; if either field drops below its minimum length, the
        // button is disabled again.
        txtSubmit.setEnabled(codeValid && phoneValid);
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

    @Override
    public void onPasswordReset() {
        // Moves to the third panel; step 2 makes back return to the second panel instead of
        // closing.
        step = 2;
        ll1.setVisibility(View.GONE);
        ll2.setVisibility(View.GONE);
        ll3.setVisibility(View.VISIBLE);

        AppUtils.makeText(getActivity(), "修改密码成功");
    }

    /**
     * phoneCode is recomputed on every send; selectedCountry is set only by onMessageEvent.
     */
    private String phoneCode;
    private SmsCountryEntity.SmsCountryListBean selectedCountry;
    private CountDownTimer countDownTimer;

    @Override
    public void onSmsSent() {
        // Moves to the second panel; step 1 makes back return to the phone panel.
        step = 1;
        ll1.setVisibility(View.GONE);
        ll2.setVisibility(View.VISIBLE);
        ll3.setVisibility(View.GONE);
    }

    /**
     * 发送短信
     */
    @OnClick(R.id.txt_send_code)
    void sendCode(TextView sendCodeButton) {
        if (TextUtils.isEmpty(mEdtPhone.getText().toString())) {
            AppUtils.makeText(this, "请输入手机号码");
            return;
        }
        if (selectedCountry == null) {
            // Falls back to 86 when no country has been picked.
            phoneCode = "86";
        } else {
            phoneCode = selectedCountry.getPhonecode();
        }
        mPresenter.sendSmsCode(mEdtPhone.getText().toString().trim(), phoneCode);

        //修改按钮状态
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Cancelling any earlier timer first stops two timers from writing to the button. The new
        // timer runs 60000 ms and ticks every 1000 ms, disabling the button and showing the
        // remaining whole seconds: a tick at l = 59400 gives "59秒". onFinish re-enables the
        // button. The timer starts right after the request is sent, whether or not the send
        // succeeds.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                sendCodeButton.setEnabled(false);
                sendCodeButton.setText(l / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText("重新获取");
            }
        }.start();
    }

    /**
     * 确认验证码
     */
    @OnClick(R.id.txt_submit)
    void onClickSubmit() {
        String phone = mEdtPhone.getText().toString().trim();
        String code = mEdtxtCode.getText().toString().trim();

        // Only the code is checked here; the phone is sent as typed, though the button is enabled
        // only while both length checks hold.
        if (TextUtils.isEmpty(code)) {
            AppUtils.makeText(this, "请输入验证码");
            return;
        }
        ResetpwdQo resetpwdQo = new ResetpwdQo();
        resetpwdQo.setCode(code);
        resetpwdQo.setMobile(phone);

        mPresenter.verifyResetCode(resetpwdQo);
    }

    /**
     * 确认密码
     */
    @OnClick(R.id.txt_confim)
    void onClickConfim() {
        String password = mEdtxtPwd.getText().toString().trim();
        String phone = mEdtPhone.getText().toString().trim();
        String code = mEdtxtCode.getText().toString().trim();

        if (TextUtils.isEmpty(code)) {
            AppUtils.makeText(this, "请输入验证码");
            return;
        }
        // Checks the trimmed password against passwordPattern, so leading and trailing spaces are
        // dropped before the check and before sending.
        if (!Pattern.matches(passwordPattern, password)) {
            AppUtils.makeText(this, "密码为8-16位，含有数字&字母");
            return;
        }


        ResetpwdQo resetpwdQo = new ResetpwdQo();
        resetpwdQo.setCode(code);
        resetpwdQo.setMobile(phone);
        resetpwdQo.setPassword(password);
        // Both password fields get the same value because the form has a single password input.
        resetpwdQo.setPassword2(password);

        mPresenter.resetPassword(resetpwdQo);
    }

    /**
     * 登录
     */
    @OnClick(R.id.txt_login)
    void onClickLogin() {
        step = 3;
        finish();
    }

    @OnClick(R.id.img_back)
    void onclickBack() {
        // From the third panel, back goes to the second; from the second, it goes to the first;
        // from step 0 or 3, it closes the screen.
        if (step == 2) {
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.VISIBLE);
            ll3.setVisibility(View.GONE);
            step = 1;
        } else if(step==1){
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.GONE);
            ll3.setVisibility(View.GONE);
            step = 0;
        }else {
            finish();
        }
    }

    @BindView(R.id.tv_sms_country)
    TextView tvSmsCountry;

    @OnClick(R.id.ll_sms_country)
    void onClickSmsCountry() {
        // The picked country comes back through onMessageEvent, not through an activity result.
        AppUtils.startActivity(this, SmsCountryActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in initView. Cancelling the timer stops its
        // callbacks from touching the button after the activity is gone.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 接收来自EventBus的事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CountryEvent event) {
        // Events without a country are ignored, so the earlier choice stays; a dialing code of 86
        // is shown as "+86 ".
        if (event.getCountry() != null) {
            selectedCountry = event.getCountry();
            tvSmsCountry.setText("+" + selectedCountry.getPhonecode() + " ");
        }
    }
}
