package vip.uptime.c.app.modules.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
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
    /**
     * Screens of earlier tests stay subscribed to the process-wide EventBus, and a click at the end
     * of one leaves ButterKnife's clicks disabled until a main-looper task that never runs: undo both.
     */
    @Before
    public void freshProcessState() throws Exception {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @Test
    public void meTabShowsUserAndSwitchesCompany() {
        signIn("13800000003", "student123");
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.widget_main_btn_5).performClick();
        waitFor("the me tab", () -> meTab(main) != null && meTab(main).getView() != null);
        Fragment me = meTab(main);
        assertTrue(me instanceof ChaocheUserFragment);
        System.out.println("ME: " + texts(me.getView()));
        Fragment messages = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.widget_main_btn_4));
        me.getView().findViewById(R.id.tv_office).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View companies = dialog.findViewById(R.id.wv2);
        drag(companies, -2000);
        dialog.findViewById(R.id.img_ok).performClick();
        assertEquals("12", DataHelper.getStringSF(app, "COMPANY_ID"));
        waitFor("the me tab again", () -> meTab(main) != null && meTab(main) != me && meTab(main).getView() != null);
        System.out.println("ME2: " + texts(meTab(main).getView()));
        Fragment messages2 = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.widget_main_btn_4));
        System.out.println("MSG " + messages + " -> " + messages2);
    }

    @Test
    public void plainUserGetsTheRegisteredTab() {
        SmsLoginActivity login = open(SmsLoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_phone)).setText("13600000001");
        login.findViewById(R.id.txt_send_code).performClick();
        waitFor("the code", () -> server.smsCode("13600000001") != null);
        ((EditText) login.findViewById(R.id.edtxt_code)).setText(server.smsCode("13600000001"));
        login.findViewById(R.id.txt_submit).performClick();
        waitFor("the saved user", () -> savedUser() != null);
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.widget_main_btn_5).performClick();
        waitFor("the me tab", () -> meTab(main) != null && meTab(main).getView() != null);
        assertTrue(meTab(main) instanceof RegisteUserFragment);
        System.out.println("REG: " + texts(meTab(main).getView()));
    }

    private static Fragment meTab(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.widget_main_btn_5));
    }

    /** Drags a wheel by dy pixels, slowly, as a finger would. */
    private static void drag(View wheel, float dy) {
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 100 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, 100 + dy, 0));
    }
}
