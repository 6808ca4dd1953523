/*
 * Login screen that takes a phone number and password, enables the login button only when both
 * meet length rules, and hands the credentials to the injected presenter. initView fills in the
 * number from the launching intent or the last saved value, then attaches watchers that keep two
 * validity flags and the clear-password icon in step with the text. btnLogin1 checks the trimmed
 * input again before calling mPresenter.login. The presenter reports back through showLoading,
 * stopLoading, showMessage and onLoginSuccess. Other clicks open the forgot-password, SMS login or
 * agreement pages.
 */
package vip.uptime.c.app.modules.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.user.contract.LoginContract;
import vip.uptime.c.app.modules.user.di.component.DaggerLoginComponent;
import vip.uptime.c.app.modules.user.di.LoginModule;
import vip.uptime.app.modules.user.presenter.LoginUserPresenter;
import vip.uptime.c.app.modules.welcome.ui.activity.MainActivity;
import vip.uptime.c.app.widget.CommonWebActivity;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DeviceUtils;

/**
 * 用户登录页
 */
public class LoginActivity extends BaseToolbarActivity<LoginUserPresenter> implements LoginContract.LoginView {
    @BindView(R.id.edit_user_name)
    EditText edtUserName;
    @BindView(R.id.edit_user_password)
    EditText edtUserPassword;
    @BindView(R.id.btn_login)
    Button txtSubmit;
    @BindView(R.id.iv_user_password)
    ImageView ivUserPassword;


    /**
     * Validity flags read by updateSubmitState. The username needs at least 6 characters and the
     * password at least 8, counted on the raw, untrimmed text.
     */
    private Boolean isUserNameValid = false;
    private Boolean isPasswordValid = false;


    /**
     * 依赖注入的入口
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component plus a LoginModule holding this
        // view, then injects this activity's fields.
        DaggerLoginComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        // Sets up the full-screen status bar as a side effect, before the layout id is returned.
        AppUtils.statuFullScreen(this);
        return R.layout.activity_user_login;
    }

    @Override
    public void initView() {
        // Fill-in order: an intent extra "phone" wins. Otherwise the number stored under
        // KEY_USER_LAST_PHONE is used. If neither is set, the field stays empty.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
            edtUserName.setText(getIntent().getStringExtra("phone"));
            edtUserName.setSelection(getIntent().getStringExtra("phone").length());
            // The flag is set by hand because the watcher is attached only after this setText and
            // never sees the filled-in text. The button state is not recomputed until the first
            // edit.
            if(edtUserName.getText().length()>=6){
                isUserNameValid = true;
            }
        }else if(!TextUtils.isEmpty(DataHelper.getStringSF(getActivity(), "KEY_USER_LAST_PHONE"))){
            edtUserName.setText(DataHelper.getStringSF(getActivity(), "KEY_USER_LAST_PHONE"));
            edtUserName.setSelection(edtUserName.getText().length());
            if(edtUserName.getText().length()>=6){
                isUserNameValid = true;
            }
        }
        edtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Recomputed on every edit. For example, deleting from 6 characters down to 5
                // clears the flag and disables the button.
                if(arg0.length()>=6){
                    isUserNameValid = true;
                }else {
                    isUserNameValid = false;
                }
                updateSubmitState();
            }
        });
        edtUserPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {


            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // The clear icon shows whenever the password is non-empty.
                if (arg0.length() > 0) {
                    ivUserPassword.setVisibility(View.VISIBLE);
                } else {
                    ivUserPassword.setVisibility(View.GONE);
                }
                // Example: with 7 characters the flag stays false; the 8th character sets it true.
                if(arg0.length()>=8){
                    isPasswordValid = true;
                }else {
                    isPasswordValid = false;
                }
                updateSubmitState();
            }
        });
        // Keeps the clear icon visible only while the password field has focus and holds text, so
        // the icon hides when the user moves to another field.
        edtUserPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {// 此处为得到焦点时的处理内容
                    if (edtUserPassword.getText().toString().length() > 0) {
                        ivUserPassword.setVisibility(View.VISIBLE);
                    } else {
                        ivUserPassword.setVisibility(View.GONE);
                    }
                } else {// 此处为失去焦点时的处理内容
                    ivUserPassword.setVisibility(View.GONE);
                }
            }

        });

        // Drops the value stored under KEY_IM_USER_BEAN each time the view is set up.
        DataHelper.removeSF(getActivity(), "KEY_IM_USER_BEAN");
    }
    @OnClick(R.id.iv_user_password)
    void btnUserPassword(){
        // Clearing the text fires the password watcher, which hides the icon, clears
        // isPasswordValid and disables the button.
        edtUserPassword.setText("");
    }

    /**
     * 更新按钮状态
     */
    private void updateSubmitState() {
        txtSubmit.setEnabled(isPasswordValid&&isUserNameValid);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        Editable etext = edtUserName.getText();
        // Places the cursor at the end of the username text.
        Selection.setSelection(etext, etext.length());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here. The BackOff extra defaults to true, which just closes this
        // screen; when it is false, AppUtils.killAll runs instead.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            Boolean backOff = Boolean.valueOf(getIntent().getBooleanExtra("BackOff", true));
           if(!backOff){
               AppUtils.killAll();
           }else {
               finish();
           }
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
    public void onLoginSuccess() {
        // Called by the presenter once login succeeds. MainActivity is started after killAll, and
        // this screen then closes.
        AppUtils.killAll();
        AppUtils.startActivity(this, MainActivity.class);
        finish();
    }

    /**
     * 点击登录
     */
    @OnClick(R.id.btn_login)
    void btnLogin1() {
        // Both values are trimmed, so these checks can reject input the watchers accepted. For
        // example, a 7-character password plus a trailing space enables the button but fails the
        // 8-character check.
        String username = edtUserName.getText().toString().trim();
        String password = this.edtUserPassword.getText().toString().trim();
        // Each failing check shows a toast and returns before the presenter is called.
        if (TextUtils.isEmpty(username)) {
            AppUtils.makeText(this, "请输入手机号码");
            return;
        }
        if(username.length()<6){
            AppUtils.makeText(this, "手机号不能小于6位");
            return;
        }
        if (password.length()<8) {
            AppUtils.makeText(this, "密码长度不能小于8位");
            return;
        }
        DeviceUtils.hideSoftKeyboard(getActivity(), edtUserName);
        mPresenter.login(username, password);
    }

    /**
     * 忘记密码
     */
    @OnClick(R.id.txt_forgot_password)
    void onClickForgotPassword() {
        AppUtils.startActivity(this, ForgetPwdActivity.class);

    }

    /**
     * 跳转短信登录
     */
    @OnClick(R.id.tv_sms_lgoin)
    void onClickRegister() {
        Intent intent = new Intent(LoginActivity.this, SmsLoginActivity.class);
        // The current, untrimmed username is passed as the "phone" extra, the same key initView
        // reads; this screen then finishes.
        intent.putExtra("phone",edtUserName.getText().toString());
        AppUtils.startActivity(getActivity(), intent);
        finish();
    }

    /**
     * 隐私协议
     */
    @OnClick(R.id.tv_protocol)
    void onclickProtocol() {
        CommonWebActivity.start(this, "用户隐私协议", "http://static.app.example/yinsi.html");
    }

    /**
     * 服务协议
     */
    @OnClick(R.id.tv_serviceagreement)
    void onclickServiceAgreement() {
        CommonWebActivity.start(this, "示例公司服务协议", "http://static.app.example/fuwu.html");

    }

    @Override
    public Activity getActivity() {
        // Serves as the Context for the DataHelper and DeviceUtils calls in this class.
        return this;
    }
}
