/*
 * Runs a three-page SMS verification dialog for the number given to setMobile. show() always
 * resets to page 1 with an empty code view. Tapping send posts an SmsQo through
 * UserApi.sendSmsCall. A successful response stores its data string as mobileCodeMd5 and moves to
 * page 2. When the PhoneCode view reports a finished code, the code is hashed and compared with
 * that value; a match keeps the plain code and opens page 3. Confirm there passes the code to the
 * listener and closes the dialog.
 */
package vip.uptime.c.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.user.api.UserApi;
import vip.uptime.c.app.modules.user.entity.qo.SmsQo;
import vip.uptime.c.app.utils.RetrofitUtils;
import vip.uptime.c.app.widget.PhoneCode;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.widget.LoadingDialog;

public class RepeatTipsDialog {

    /**
     * The three pages of the dialog: show() makes only linearLayout1 visible, then the SMS success
     * moves to linearLayout2 and a matching code moves to linearLayout3.
     */
    LinearLayout linearLayout1;
    LinearLayout linearLayout2;
    LinearLayout linearLayout3;

    private Dialog dialog;
    private View inflate;
    private PhoneCode tv_VerificationCode;
    private TextView tv_getVerificationCode;
    private TextView tv_confirm;
    private TextView tv_cancel;
    private TextView tv_3_cancel;
    private TextView tv_content1;
    private TextView tv_content2;
    private TextView tv_content3;
    private DialogOnConfirmListener dialogOnConfirmListener;

    /**
     * Starts empty and is replaced only by the data of a successful send response; show() does not
     * reset it, so a value from an earlier session stays until the next successful send.
     */
    private String mobileCodeMd5 = "";
    /**
     * Null until a typed code has matched; this exact value is what onConfirm receives.
     */
    private String mobileCode;
    /**
     * Must be set through setMobile before send is tapped; a null or empty value stops the request
     * with a toast and no network call.
     */
    private String mobile;

    // 创建dialog，并设置初始值
    public RepeatTipsDialog(final Context context) {
        dialog = new Dialog(context, R.style.ContainerGroupDialogStyle);

        inflate = LayoutInflater.from(context).inflate(R.layout.dialog_repeat_tips, null);

        linearLayout1 = (LinearLayout) inflate.findViewById(R.id.ll_1);
        linearLayout2 = (LinearLayout) inflate.findViewById(R.id.ll_2);
        linearLayout3 = (LinearLayout) inflate.findViewById(R.id.ll_3);
        tv_VerificationCode = (PhoneCode) inflate.findViewById(R.id.tv_VerificationCode);
        tv_getVerificationCode = (TextView) inflate.findViewById(R.id.tv_getVerificationCode);
        tv_confirm = (TextView) inflate.findViewById(R.id.tv_confirm);
        tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        tv_3_cancel = (TextView) inflate.findViewById(R.id.tv_3_cancel);
        tv_content1 = (TextView) inflate.findViewById(R.id.tv_content1);
        tv_content2 = (TextView) inflate.findViewById(R.id.tv_content2);
        tv_content3 = (TextView) inflate.findViewById(R.id.tv_content3);

        dialog.setContentView(inflate);

        Window window = this.dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dialog is fixed at 268 dp, converted to pixels for the device density.
        layoutParams.width = AppUtils.dip2px(context, 268);
        window.setAttributes(layoutParams);

        // 点击发送短信
        tv_getVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (TextUtils.isEmpty(mobile)) {
                    AppUtils.makeText(context,"没有找到手机号码");

                    return;
                }

                // A new service instance is created on every tap, and the request body carries
                // only the mobile number.
                UserApi userService = RetrofitUtils.getRetrofit(context).create(UserApi.class);
                SmsQo smsQo = new SmsQo();
                smsQo.setMobile(mobile);
                Call<ResultData> call = userService.sendSmsCall(smsQo);

                // The waiting dialog is closed in both onResponse and onFailure, so every finished
                // call hides it.
                LoadingDialog.showWaittingDialog(context);

                call.enqueue(new Callback<ResultData>() {
                    @Override
                    public void onResponse(Call<ResultData> call, Response<ResultData> response) {
                        LoadingDialog.closeWaittingDialog();

                        // A missing body, a failed result or null data all keep page 1 and show a
                        // toast: the server's error message, or a generic failure text when there
                        // is no body.
                        if (response.body() != null && response.body().isSuccess() && response.body().getData() != null) {
                            mobileCodeMd5 = response.body().getData().toString();
                            //切换到输入验证码页面
                            linearLayout1.setVisibility(View.GONE);
                            linearLayout2.setVisibility(View.VISIBLE);
                        } else {
                            AppUtils.makeText(context, response.body() != null ? response.body().getErrMsg() : "操作失败");
                        }

                        // This runs after either branch, so the keyboard is requested for the code
                        // view even when the send failed.
                        tv_VerificationCode.showSoftInput();
                    }

                    @Override
                    public void onFailure(Call<ResultData> call, Throwable t) {
                        LoadingDialog.closeWaittingDialog();
                        t.printStackTrace();
                        AppUtils.makeText(context, "操作失败");
                    }
                });
            }
        });

        //确认
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the dialog is dismissed whether or not one is set.
                if (RepeatTipsDialog.this.dialogOnConfirmListener != null) {
                    RepeatTipsDialog.this.dialogOnConfirmListener.onConfirm(mobileCode);
                }
                dialog.dismiss();
            }
        });

        //第三个页面取消
        tv_3_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //输入验证码
        tv_VerificationCode.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onSucess(String code) {

                // The typed code is hashed, lowercased, and then checked with a case-sensitive
                // equals. A code whose result equals mobileCodeMd5 opens page 3; any other code
                // shows the retry toast and stays on page 2.
                String reqCode = AppUtils.encodeToMD5(code).toLowerCase();

                if (reqCode.equals(mobileCodeMd5)) {
                    //切换到第三个页面
                    linearLayout2.setVisibility(View.GONE);
                    linearLayout3.setVisibility(View.VISIBLE);
                    mobileCode = code;
                    tv_VerificationCode.hideSoftInput();
                } else {
                    AppUtils.makeText(context,"验证码输入错误，请重新输入");
                }
            }

            @Override
            public void onInput() {
            }
        });
    }

    public void setOnConfirmListener(DialogOnConfirmListener onConfirmListener) {
        this.dialogOnConfirmListener = onConfirmListener;
    }

    /**
     * This is read at tap time, so setting it after show() still affects the next send.
     */
    public void setMobile(String value) {
        this.mobile = value;
    }

    public void setContent1(String value) {
        this.tv_content1.setText(value);
    }

    public void setContent2(String value) {
        this.tv_content2.setText(value);
    }

    public void setContent3(String value) {
        this.tv_content3.setText(value);
    }

    public void setCancel(String value) {
        this.tv_cancel.setText(value);
    }

    //显示dialog的方法
    public void show() {
        linearLayout1.setVisibility(View.VISIBLE);
        linearLayout2.setVisibility(View.GONE);
        linearLayout3.setVisibility(View.GONE);
        // Clearing the code view here keeps digits from a previous session out of the new one.
        tv_VerificationCode.cleanPhoneCode();
        dialog.show();
    }

    //接口和写接口实现的方法
    public interface DialogOnConfirmListener {

        /**
         * Receives the plain, unhashed code that passed the check in onSucess.
         */
        void onConfirm(String mobileCode);
    }
}
