/*
 * Covers password login through the login screen. A successful login saves the user, token and
 * login state, then starts main, whose start logs into the IM service. A second user with no
 * office on the same device must not keep the first user's company id, company or role data. Wrong
 * or empty input is refused with toasts and saves nothing. submit opens a fresh login screen each
 * time and clicks without waiting, so each test waits for the effect it expects.
 */
package vip.uptime.c.app.modules.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.Test;

import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.im.entity.IMUserInfo;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.modules.user.ui.activity.LoginActivity;
import vip.uptime.c.app.modules.welcome.ui.activity.MainActivity;
import vip.uptime.core.utils.DataHelper;

public class LoginJobTest extends JobTestBase {

    /** Phone and password sign in: user, token and state saved, main opens, the IM login runs. */
    @Test
    public void passwordLoginSavesUserOpensMainAndLogsIntoIm() {
        LoginActivity login = submit("13900000001", "teacher123");
        waitFor("the saved user", () -> savedUser() != null);
        UserEntity user = savedUser();
        assertEquals("2001", user.getUserId());
        // The saved token maps back to user 2001 on the server, so it is the token the server
        // issued.
        assertEquals("2001", server.db().userByToken(user.getToken()).s("userId"));
        assertEquals("Successful", DataHelper.getStringSF(app, "LOGIN_STATE"));
        // Main's intent comes from the login activity's own start queue.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        start(MainActivity.class, next);
        // The IM status is polled until the login that main's start triggers completes.
        waitFor("the IM login", () -> NIMClient.getStatus() == StatusCode.LOGINED);
        // The saved IM user's accid equals the app user id.
        IMUserInfo im = DataHelper.getDeviceData(app, "KEY_IM_USER_BEAN");
        assertEquals("2001", im.getAccid());
    }

    /** A user with no office, signed in after a teacher on the same phone, keeps none of the teacher's company or role. */
    @Test
    public void userWithNoOfficeKeepsNoCompanyOrRoleOfAnEarlierUser() {
        signIn("13900000001", "teacher123");
        // The teacher's sign-in stores company 11 first, so the nulls below show it was cleared,
        // not merely never set.
        assertEquals("11", DataHelper.getStringSF(app, "COMPANY_ID"));
        submit("13600000001", "user12345");
        // savedUser stays set from the first sign-in, so this poll can read its id until the
        // second user replaces it.
        waitFor("the second user", () -> "4001".equals(savedUser().getUserId()));
        assertNull(DataHelper.getStringSF(app, "COMPANY_ID"));
        assertNull(DataHelper.getDeviceData(app, "COMPANY_BEAN"));
        assertNull(DataHelper.getDeviceData(app, "ROLE_BEAN"));
    }

    /** A wrong password or an empty field shows its message and saves nothing. */
    @Test
    public void wrongPasswordOrEmptyFieldIsRefused() {
        submit("13900000001", "wrongpass1");
        // This refusal comes from the server, so it is awaited; the empty-field refusals below
        // come at once, before any request.
        waitFor("the refusal", () -> "手机号或密码错误".equals(latestToast()));
        assertNull(savedUser());

        submit("", "teacher123");
        assertEquals("请输入手机号码", latestToast());
        submit("13900000001", "");
        // An empty password fails the minimum-length check.
        assertEquals("密码长度不能小于8位", latestToast());
        assertNull(savedUser());
        assertNull(DataHelper.getStringSF(app, "LOGIN_STATE"));
    }

    private LoginActivity submit(String mobile, String password) {
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edit_user_name)).setText(mobile);
        ((EditText) login.findViewById(R.id.edit_user_password)).setText(password);
        click(login, R.id.btn_login);
        return login;
    }
}
