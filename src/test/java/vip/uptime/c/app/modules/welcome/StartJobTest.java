/*
 * Covers app start: where the splash sends a user with and without a saved login, and the main
 * screen's badge, user refresh, tab switching and exit on a double back press. routeFromSplash
 * opens the splash, waits for it to finish, and returns the class of the activity it started. Tabs
 * are found by the tag MainActivity gives their fragments, which is the button id as a string.
 */
package vip.uptime.c.app.modules.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;

import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.user.ui.activity.SmsLoginActivity;
import vip.uptime.c.app.modules.welcome.ui.activity.MainActivity;
import vip.uptime.c.app.modules.welcome.ui.activity.WelcomeActivity;
import vip.uptime.core.utils.DataHelper;

public class StartJobTest extends JobTestBase {

    /** The splash routes to SMS login for nobody, and to the main screen once a login is saved. */
    @Test
    public void splashRoutesByTheSavedLoginState() {
        // Nobody is signed in yet, so the splash goes to SMS login.
        assertEquals(SmsLoginActivity.class.getName(), routeFromSplash());
        // nobody signed in: the push token is not bound, so no expired-login answer opens the password login
        waitFor("the push registration", () -> DataHelper.getStringSF(app, "deviceToken") != null);
        // Waits one second of wall time so that any late activity start would be recorded, then
        // checks that nothing was started.
        long settled = System.currentTimeMillis() + 1000;
        waitFor("a second", () -> System.currentTimeMillis() > settled);
        assertNull(shadowOf(app).getNextStartedActivity());
        signIn("13800000001", "student123");
        assertEquals(MainActivity.class.getName(), routeFromSplash());
        // Once a user is signed in, the push channel is bound to that user's server row.
        waitFor("the binding for the signed-in user", () -> server.db().user("1001").s("channelId") != null);
    }

    /** Main fetches the user and the notice count (badge), switches tabs, and leaves on a second back within 2 s. */
    @Test
    public void mainShowsBadgeSwitchesTabsAndLeavesOnSecondBack() throws InterruptedException {
        signIn("13800000001", "student123");
        // The server name is changed before main opens, so the saved user taking the new name
        // proves that main fetched it.
        server.db().user("1001").put("name", "张小雨二");
        MainActivity main = open(MainActivity.class);
        View badge = main.findViewById(R.id.img_isread);
        waitFor("the notice badge", () -> badge.getVisibility() == View.VISIBLE);
        waitFor("the refreshed user", () -> "张小雨二".equals(savedUser().getName()));

        Fragment home = tab(main, R.id.widget_main_btn_1);
        // The first tab is shown at start; clicking the second shows its fragment, selects its
        // button and hides the first.
        assertTrue(home.isVisible());
        click(main, R.id.widget_main_btn_2);
        assertTrue(tab(main, R.id.widget_main_btn_2).isVisible());
        assertTrue(main.findViewById(R.id.widget_main_btn_2).isSelected());
        assertFalse(home.isVisible());

        // The first back press only shows the exit toast.
        back(main);
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.exit_toast), latestToast());
        // 2.2 s is past the 2 s window, so the next press counts as a first one again.
        Thread.sleep(2200);
        back(main);
        assertFalse("a press after 2 s counts as a first one", main.isFinishing());
        // This press comes within the window after the last one, so main finishes.
        back(main);
        assertTrue(main.isFinishing());
    }

    private String routeFromSplash() {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        waitFor("the splash to route", welcome::isFinishing);
        return shadowOf(welcome).getNextStartedActivity().getComponent().getClassName();
    }

    private static Fragment tab(MainActivity main, int id) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(id));
        // A missing tab fails here instead of with a null pointer later on.
        assertNotNull(f);
        return f;
    }

    private static void back(Activity activity) {
        // Sends down then up, as a real key press does, then runs posted work before the caller
        // checks.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
