/*
 * Drives SMS-code login: the user enters a phone number, can pick a country dial code, requests a
 * code and submits both to the injected presenter. The phone field is prefilled from the "phone"
 * intent extra or the last saved phone. Two flags are kept in step by text watchers: phoneValid
 * (at least 6 characters) and codeValid (at least 4). Together they enable the submit button.
 * Country choices arrive as CountryEvent posts on EventBus, so the registration in initView pairs
 * with the unregistration in onDestroy.
 */
package vip.uptime.c.app.modules.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.c.app.R;
import vip.uptime.app.event.CountryEvent;
import vip.uptime.c.app.modules.user.contract.SmsLoginContract;
import vip.uptime.app.modules.user.di.SmsLoginComponent;
import vip.uptime.c.app.modules.user.di.SmsLoginModule;
import vip.uptime.c.app.modules.user.entity.SmsCountryEntity;
import vip.uptime.c.app.modules.user.entity.qo.SmsLoginQo;
import vip.uptime.app.modules.user.presenter.SmsLoginPresenter;
import vip.uptime.c.app.modules.welcome.ui.activity.MainActivity;
import vip.uptime.c.app.widget.CommonWebActivity;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;

/**
 * 短信登录。
 */
public class SmsLoginActivity extends BaseToolbarActivity<SmsLoginPresenter> implements SmsLoginContract.SmsLoginView {

    @BindView(R.id.edt_phone)
    EditText mEdtPhone;


    /**
     * Both flags must be true for txtSubmit to be enabled; see updateSubmitState.
     */
    private Boolean phoneValid = false;
    private Boolean codeValid = false;
    @BindView(R.id.edtxt_code)
    EditText mEdtxtCode;
    @BindView(R.id.txt_submit)
    Button txtSubmit;
    @BindView(R.id.tv_sms_country)
    TextView tvSmsCountry;

    /**
     * Null until a CountryEvent arrives; while null, both sending a code and logging in fall back
     * to dial code 86.
     */
    private SmsCountryEntity.SmsCountryListBean selectedCountry;
    private String phoneCountryCode;
    /**
     * Held so a new code request or onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter, with this activity passed to the module.
        SmsLoginComponent
            .builder()
            .appComponent(appComponent)
            .smsLoginModule(new SmsLoginModule(this))
            .build()
            .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        AppUtils.statuFullScreen(this);
        return R.layout.activity_sms_login;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // The intent extra wins over the saved last phone. Either prefill sets phoneValid only
        // with at least 6 characters: "138001" (6) counts, "13800" (5) does not.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("phone"))) {
            mEdtPhone.setText(getIntent().getStringExtra("phone"));
            mEdtPhone.setSelection(getIntent().getStringExtra("phone").length());
            int length = mEdtPhone.getText().length();
            if (length >= 6)
                phoneValid = true;
        } else if (!TextUtils.isEmpty(DataHelper.getStringSF(getActivity(), "KEY_USER_LAST_PHONE"))) {
            mEdtPhone.setText(DataHelper.getStringSF(getActivity(), "KEY_USER_LAST_PHONE"));
            mEdtPhone.setSelection(mEdtPhone.getText().length());
            int length = mEdtPhone.getText().length();
            if (length >= 6)
                phoneValid = true;
        }

        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same 6-character rule as the prefill; every edit recomputes the flag and
                // refreshes the button.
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
            public void afterTextChanged(Editable s) {
                // A code of 4 or more characters counts as complete: "123" keeps the button
                // disabled, while "1234" enables it if the phone is also valid.
                if (s.length() >= 4) {
                    codeValid = true;
                } else {
                    codeValid = false;
                }
                updateSubmitState();
            }
        });
        // Removes the stored "KEY_IM_USER_BEAN" entry each time the view is set up.
        DataHelper.removeSF(getActivity(), "KEY_IM_USER_BEAN");
    }

    private void updateSubmitState() {
        txtSubmit.setEnabled(codeValid && phoneValid);
    }


    @Override
    public Activity getActivity() {
        return this;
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
     * Checks the untrimmed phone text, then asks the presenter to send a code with the chosen dial
     * code and runs a 60-second countdown on the tapped view. Any earlier timer is cancelled
     * first, so two countdowns never write to the same label.
     */
    @OnClick(R.id.txt_send_code)
    void sendCode(TextView text) {
        String phone = mEdtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            AppUtils.makeText(this, "请输入手机号码");
            return;
        }

        if (phone.length() < 6) {
            AppUtils.makeText(this, "手机号不能小于6位");
            return;
        }

        //获取国家
        if (selectedCountry == null) {
            phoneCountryCode = "86";
        } else {
            phoneCountryCode = selectedCountry.getPhonecode();
        }
        mPresenter.sendSmsCode(mEdtPhone.getText().toString().trim(), phoneCountryCode);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Keeps the button disabled for the whole countdown; the label shows whole seconds
                // left, so 42500 ms remaining reads "42秒".
                text.setEnabled(false);
                text.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // Re-enables the button with a retry label once the 60 seconds run out.
                text.setEnabled(true);
                text.setText("重新获取");
            }
        }.start();
    }

    /**
     * Trims both fields and rejects empty ones with a toast. The length rules are not checked
     * again here, only emptiness. It then hands a SmsLoginQo with code, mobile and area to the
     * presenter.
     */
    @OnClick(R.id.txt_submit)
    void submit() {
        String phone = mEdtPhone.getText().toString().trim();
        String code = mEdtxtCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            AppUtils.makeText(this, "请输入手机号码");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            AppUtils.makeText(this, "请输入验证码");
            return;
        }

        SmsLoginQo smsLoginQo = new SmsLoginQo();
        smsLoginQo.setCode(code);
        smsLoginQo.setMobile(phone);
        // The area is the chosen country's dial code, as for sendCode; 86 when none is chosen.
        smsLoginQo.setArea(selectedCountry == null ? "86" : selectedCountry.getPhonecode());

        mPresenter.smsLogin(smsLoginQo);
    }

    @OnClick({R.id.txt_pass_login})
    void oncCickPassLogin() {
        // Passes the current untrimmed phone text to the password-login screen as the "phone"
        // extra, then closes this screen.
        Intent intent = new Intent(SmsLoginActivity.this, LoginActivity.class);
        intent.putExtra("phone", mEdtPhone.getText().toString());
        AppUtils.startActivity(getActivity(), intent);
        finish();
    }


    @OnClick(R.id.tv_protocol)
    void onclickProtocol() {
        CommonWebActivity.start(this, "用户隐私协议", "http://static.example/yinsi.html");
    }

    @OnClick(R.id.tv_serviceagreement)
    void onclickServiceAgreement() {
        CommonWebActivity.start(this, "示例公司服务协议", "http://static.example/fuwu.html");
    }

    /**
     * Called when the presenter reports success: runs AppUtils.killAll, starts MainActivity and
     * closes this screen.
     */
    @Override
    public void onLoginSuccess() {
        AppUtils.killAll();
        AppUtils.startActivity(this, MainActivity.class);
        finish();
    }

    @OnClick(R.id.ll_sms_country)
    void onClickSmsCountry() {
        AppUtils.startActivity(this, SmsCountryActivity.class);
    }

    /**
     * Cancelling the timer stops onTick and onFinish from touching views of a destroyed activity.
     * The unregistration balances the EventBus register in initView.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so tvSmsCountry can be written directly. An event with a null
     * country keeps the previous choice. A phone code "44" shows as "+44 ".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CountryEvent event) {
        if (event.getCountry() != null) {
            selectedCountry = event.getCountry();
            tvSmsCountry.setText("+" + selectedCountry.getPhonecode() + " ");
        }
    }
}
