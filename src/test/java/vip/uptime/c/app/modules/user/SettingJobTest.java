/*
 * Covers the settings screen: changing the password with a code sent to the signed-in phone,
 * opening about, and logging out. The second test checks the rules a new password must pass.
 * next() follows whatever activity a click starts: it loads the class named in the recorded intent
 * and starts it, so the test goes wherever the app routes. The second test rewrites the saved
 * user, so the password screen treats it as a user without a password.
 */
package vip.uptime.c.app.modules.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.modules.user.ui.activity.AboutusActivity;
import vip.uptime.c.app.modules.user.ui.activity.LoginActivity;
import vip.uptime.c.app.modules.user.ui.activity.SettingActivity;
import vip.uptime.c.app.modules.user.ui.activity.SettingUpdatePwdActivity;
import vip.uptime.core.utils.DataHelper;

public class SettingJobTest extends JobTestBase {

    /** Settings: change the password (SMS code to the signed-in phone), open about, log out. */
    @Test
    public void changePasswordAboutAndLogout() {
        signIn("13800000003", "student123");
        SettingActivity setting = open(SettingActivity.class);
        // Settings shows the phone masked, with the middle four digits hidden; the password screen
        // below shows it in full.
        assertEquals("138****0003", text(setting, R.id.tv_user_phone));

        SettingUpdatePwdActivity pwd = (SettingUpdatePwdActivity) next(setting, R.id.lly_replace_pwd);
        assertEquals("13800000003", text(pwd, R.id.edt_phone));
        assertEquals("新密码", text(pwd, R.id.tv_pass_title).trim());
        click(pwd, R.id.txt_send_code);
        // The code is read back from the test server once it has been issued, as a phone would
        // receive it.
        waitFor("the SMS code", () -> server.smsCode("13800000003") != null);
        type(pwd, R.id.edtxt_code, server.smsCode("13800000003"));
        type(pwd, R.id.edtxt_pwd, "changed123");
        type(pwd, R.id.edtxt_confirm_pwd, "changed123");
        click(pwd, R.id.txt_submit);
        waitFor("the change", pwd::isFinishing);
        // The server row holds the new password, which proves the change was sent and not just
        // that the screen closed.
        assertEquals("changed123", server.db().userByMobile("13800000003").s("password"));

        // setting is still the first settings activity, so about is reached from it after the
        // password screen has closed.
        AboutusActivity about = (AboutusActivity) next(setting, R.id.ll_about_us);
        assertEquals("v1.0", text(about, R.id.tv_versionName));

        click(setting, R.id.txt_logout);
        // Logout clears both the saved user and LOGIN_STATE, finishes settings and starts the
        // login screen.
        assertNull(savedUser());
        assertNull(DataHelper.getStringSF(app, "LOGIN_STATE"));
        assertTrue(setting.isFinishing());
        Intent login = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /** A user without a password sets one; the new password must have letters and digits and be typed the same twice. */
    @Test
    public void mismatchedOrWeakNewPasswordIsRefused() {
        UserEntity user = signIn("13800000003", "student123");
        // Setting hasPwd to "0" and saving the user under KEY_USER_BEAN makes the password screen
        // treat this user as having no password, which changes its title.
        user.setHasPwd("0");
        DataHelper.saveDeviceData(app, "KEY_USER_BEAN", user);
        SettingUpdatePwdActivity pwd = open(SettingUpdatePwdActivity.class);
        assertEquals("设置密码", text(pwd, R.id.tv_pass_title));
        type(pwd, R.id.edtxt_code, "123456");
        type(pwd, R.id.edtxt_pwd, "changed123");
        type(pwd, R.id.edtxt_confirm_pwd, "changed124");
        click(pwd, R.id.txt_submit);
        assertEquals("两次输入的密码不一致", latestToast());
        // The password now has letters only, while the confirm field still holds changed124, so it
        // is both weak and mismatched; the toast that follows shows the strength check runs before
        // the match check.
        type(pwd, R.id.edtxt_pwd, "abcdefgh");
        click(pwd, R.id.txt_submit);
        assertEquals("密码长度必须8位以上，且含有数字&字母", latestToast());
        // Neither refusal closes the screen.
        assertFalse(pwd.isFinishing());
    }

    private Activity next(Activity from, int clicked) {
        click(from, clicked);
        Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) loadClass(intent.getComponent().getClassName());
        return start(type, intent).get();
    }

    private static Class<?> loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an AssertionError, so callers need not declare a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
