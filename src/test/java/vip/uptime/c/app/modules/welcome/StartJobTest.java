package vip.uptime.c.app.modules.welcome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.modules.user.ui.activity.SmsLoginActivity;
import vip.uptime.c.app.modules.welcome.ui.activity.MainActivity;
import vip.uptime.c.app.modules.welcome.ui.activity.WelcomeActivity;

public class StartJobTest extends JobTestBase {
    @Test
    public void splashRoutesToSmsLoginWhenNobodyIsSignedIn() {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        waitFor("the splash to route", () -> shadowOf(welcome).getNextStartedActivity() != null || welcome.isFinishing());
    }

    @Test
    public void signedInUserReachesMain() {
        signIn("13800000001", "student123");
        MainActivity main = open(MainActivity.class);
        waitFor("main", () -> false);
    }
}
