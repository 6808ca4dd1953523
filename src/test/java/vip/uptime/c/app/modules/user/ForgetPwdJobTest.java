/*
 * Drives the three-panel password reset. A code is requested for a mobile and read back from the
 * test server, then the code panel ll_1 leads to the password panel ll_2 and the done panel ll_3.
 * One test confirms the old password is refused afterwards and the new one signs in. The other
 * checks that a wrong code is refused and a digits-only password is refused before any request.
 */
package vip.uptime.c.app.modules.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;

import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.user.ui.activity.ForgetPwdActivity;
import vip.uptime.c.app.modules.user.ui.activity.LoginActivity;

public class ForgetPwdJobTest extends JobTestBase {

    /** An SMS code lets the user set a new password: the old one stops working, the new one logs in. */
    @Test
    public void smsCodeSetsANewPassword() {
        ForgetPwdActivity forget = requestCode("13800000002");
        type(forget, R.id.edtxt_code, server.smsCode("13800000002"));
        click(forget, R.id.txt_submit);
        // The password panel shows only after the server accepts the code.
        waitFor("the new password panel", () -> forget.findViewById(R.id.ll_2).getVisibility() == View.VISIBLE);
        type(forget, R.id.edtxt_pwd, "newpass123");
        click(forget, R.id.txt_confim);
        waitFor("the done panel", () -> forget.findViewById(R.id.ll_3).getVisibility() == View.VISIBLE);
        assertEquals("修改密码成功", latestToast());

        LoginActivity old = open(LoginActivity.class);
        type(old, R.id.edit_user_name, "13800000002");
        type(old, R.id.edit_user_password, "student123");
        click(old, R.id.btn_login);
        // The old password is refused by the server, so the refusal is awaited.
        waitFor("the old password refused", () -> "手机号或密码错误".equals(latestToast()));
        assertNull(savedUser());
        assertEquals("1002", signIn("13800000002", "newpass123").getUserId());
    }

    /** A wrong code is refused at the code step, and a password without both letters and digits before it is sent. */
    @Test
    public void wrongCodeAndWeakPasswordAreRefused() {
        ForgetPwdActivity forget = requestCode("13800000002");
        String code = server.smsCode("13800000002");
        // Types a six-digit code sure to differ from the issued one: if the issued code is 000000
        // it types 111111, otherwise 000000.
        type(forget, R.id.edtxt_code, code.equals("000000") ? "111111" : "000000");
        click(forget, R.id.txt_submit);
        waitFor("the refusal", () -> "验证码错误或已过期".equals(latestToast()));
        // A refused code keeps the user on the code panel.
        assertEquals(View.VISIBLE, forget.findViewById(R.id.ll_1).getVisibility());

        type(forget, R.id.edtxt_code, code);
        // Eight digits with no letter breaks the rule of 8 to 16 characters with both letters and
        // digits, so the toast appears at once.
        type(forget, R.id.edtxt_pwd, "12345678");
        click(forget, R.id.txt_confim);
        assertEquals("密码为8-16位，含有数字&字母", latestToast());
        // The stored password is unchanged.
        assertEquals("student123", server.db().userByMobile("13800000002").s("password"));
    }

    private ForgetPwdActivity requestCode(String mobile) {
        ForgetPwdActivity forget = open(ForgetPwdActivity.class);
        type(forget, R.id.edt_phone, mobile);
        click(forget, R.id.txt_send_code);
        // Waits until the server has issued a code for this mobile.
        waitFor("the SMS code", () -> server.smsCode(mobile) != null);
        return forget;
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
