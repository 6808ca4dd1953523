package vip.uptime.c.app.modules.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.user.ui.activity.SmsLoginActivity;
import vip.uptime.c.app.modules.welcome.ui.activity.MainActivity;
import vip.uptime.c.app.modules.welcome.ui.activity.WelcomeActivity;

public class StartJobTest extends JobTestBase {

    /** The splash routes to SMS login for nobody, and to the main screen once a login is saved. */
    @Test
    public void splashRoutesByTheSavedLoginState() {
        assertEquals(SmsLoginActivity.class.getName(), routeFromSplash());
        signIn("13800000001", "student123");
        assertEquals(MainActivity.class.getName(), routeFromSplash());
    }

    /** Main fetches the user and the notice count (badge), switches tabs, and leaves on a second back within 2 s. */
    @Test
    public void mainShowsBadgeSwitchesTabsAndLeavesOnSecondBack() throws InterruptedException {
        signIn("13800000001", "student123");
        server.db().user("1001").put("name", "张小雨二");
        MainActivity main = open(MainActivity.class);
        View badge = main.findViewById(R.id.img_isread);
        waitFor("the notice badge", () -> badge.getVisibility() == View.VISIBLE);
        waitFor("the refreshed user", () -> "张小雨二".equals(savedUser().getName()));

        Fragment home = tab(main, R.id.widget_main_btn_1);
        assertTrue(home.isVisible());
        click(main, R.id.widget_main_btn_2);
        assertTrue(tab(main, R.id.widget_main_btn_2).isVisible());
        assertTrue(main.findViewById(R.id.widget_main_btn_2).isSelected());
        assertFalse(home.isVisible());

        back(main);
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.exit_toast), latestToast());
        Thread.sleep(2200);
        back(main);
        assertFalse("a press after 2 s counts as a first one", main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    /** An update is offered only when the server's version code is higher than the manifest's (1). */
    @Test
    public void updateIsOfferedOnlyForAHigherVersionCode() {
        signIn("13800000001", "student123");
        MainActivity same = open(MainActivity.class);
        waitFor("the notice badge", () -> same.findViewById(R.id.img_isread).getVisibility() == View.VISIBLE);
        assertNull(updateDialog());

        server.db().where("versions", "type", "4").get(0).put("appVersionCode", "2");
        MainActivity newer = open(MainActivity.class);
        waitFor("the update dialog", () -> updateDialog() != null);
        ((AlertDialog) updateDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the installer", () -> {
            Intent next = shadowOf(newer).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        assertEquals("application/vnd.android.package-archive", shadowOf(newer).getNextStartedActivity().getType());
    }

    private String routeFromSplash() {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        waitFor("the splash to route", welcome::isFinishing);
        return shadowOf(welcome).getNextStartedActivity().getComponent().getClassName();
    }

    private static Fragment tab(MainActivity main, int id) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(id));
        assertNotNull(f);
        return f;
    }

    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) return d;
        }
        return null;
    }

    /** Clicks as a user does: the main looper runs after it (ButterKnife re-enables clicks through a post). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
