/*
 * Checks the fifth tab of the main screen. For a student with a role it is ChaocheUserFragment
 * showing company and name; picking another company in the wheel dialog stores its id and makes
 * main rebuild the tab. For a user signed in by SMS code with no role it is RegisteUserFragment.
 * The tab is looked up by the tag main gives it, the string form of the tab button's id, and drag
 * feeds the wheel raw touch events.
 */
package vip.uptime.c.app.modules.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.user.ui.activity.SmsLoginActivity;
import vip.uptime.c.app.modules.user.ui.fragment.chaoche.ChaocheUserFragment;
import vip.uptime.c.app.modules.user.ui.fragment.registe.RegisteUserFragment;
import vip.uptime.c.app.modules.welcome.ui.activity.MainActivity;
import vip.uptime.core.utils.DataHelper;

public class MeTabJobTest extends JobTestBase {
    @Test
    public void meTabShowsTheUserAndSwitchesCompany() {
        signIn("13800000003", "student123");
        MainActivity main = open(MainActivity.class);
        Fragment me = openMeTab(main);
        assertTrue(me instanceof ChaocheUserFragment);
        // The shown text is the assertion message, so a failure prints the whole tab.
        assertTrue(texts(me.getView()), texts(me.getView()).contains("星光舞蹈工作室 总店 \n编辑资料\n王浩\n"));
        click(me.getView().findViewById(R.id.tv_office));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Moves the finger 2000 pixels up over the wv2 wheel; the test then expects company 12 to
        // be chosen.
        drag(picker.findViewById(R.id.wv2), -2000);
        click(picker.findViewById(R.id.img_ok));
        assertEquals("12", DataHelper.getStringSF(app, "COMPANY_ID"));
        // the main screen rebuilds the message and me tabs for the new choice, and keeps the me tab on show
        waitFor("the rebuilt me tab", () -> meTab(main) != me && meTab(main) != null && meTab(main).getView() != null);
        assertTrue(texts(meTab(main).getView()).contains("星光舞蹈工作室 东城分店 \n"));
    }

    @Test
    public void userWithoutRoleGetsTheRegisteredUserTab() {
        SmsLoginActivity login = open(SmsLoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_phone)).setText("13600000001");
        click(login.findViewById(R.id.txt_send_code));
        // The code is read only after the server has issued it.
        waitFor("the code", () -> server.smsCode("13600000001") != null);
        ((EditText) login.findViewById(R.id.edtxt_code)).setText(server.smsCode("13600000001"));
        click(login.findViewById(R.id.txt_submit));
        waitFor("the saved user", () -> savedUser() != null);
        Fragment me = openMeTab(open(MainActivity.class));
        assertTrue(me instanceof RegisteUserFragment);
        assertTrue(texts(me.getView()).contains("周舟\n"));
    }

    private Fragment openMeTab(MainActivity main) {
        click(main.findViewById(R.id.widget_main_btn_5));
        waitFor("the me tab", () -> meTab(main) != null && meTab(main).getView() != null);
        return meTab(main);
    }

    private static Fragment meTab(MainActivity main) {
        // The tag is String.valueOf of the tab button's resource id, so the tab is found whichever
        // fragment class fills it.
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.widget_main_btn_5));
    }

    /** Drags a wheel by dy pixels, slowly, as a finger would. */
    private static void drag(View wheel, float dy) {
        // All three events share one down time; the move comes 1000 ms after the down, so a
        // 2000-pixel drag runs at about 2 pixels per millisecond.
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 100 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, 100 + dy, 0));
    }
}
