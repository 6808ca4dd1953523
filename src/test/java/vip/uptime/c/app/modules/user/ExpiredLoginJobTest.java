/*
 * Signs a student in, ends that session on the server through the exit endpoint, then opens the
 * main screen so its first call meets the ended session. It checks that the app starts the login
 * screen with BackOff false and leaves no saved user or login state.
 */
package vip.uptime.c.app.modules.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;

import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.modules.user.ui.activity.LoginActivity;
import vip.uptime.c.app.modules.welcome.ui.activity.MainActivity;
import vip.uptime.core.utils.DataHelper;

public class ExpiredLoginJobTest extends JobTestBase {

    /** A call answered with -4010 clears the saved user and opens the login screen. */
    @Test
    public void expiredTokenClearsUserAndOpensLogin() throws IOException {
        String token = signIn("13800000001", "student123").getToken();
        endSession(token);
        // Drops the starts queued by the sign-in, so the peek below sees only what opening main
        // caused.
        shadowOf(app).clearNextStartedActivities();

        open(MainActivity.class);
        waitFor("the login screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The default is true, so the check also fails if the extra is missing.
        assertFalse(login.getBooleanExtra("BackOff", true));
        assertNull(savedUser());
        assertNull(DataHelper.getStringSF(app, "LOGIN_STATE"));
    }

    /** The session ends on the server, as a logout from elsewhere does. */
    private void endSession(String token) throws IOException {
        // Calls the server directly, bypassing the app, and sends the token in a header named
        // token.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "api/user/exit").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("token", token);
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }
}
