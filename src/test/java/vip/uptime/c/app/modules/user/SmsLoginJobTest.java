/*
 * Drives SMS sign-in: a country is chosen through the side index, a code is requested and entered,
 * and the user signs in, which registers a new number on the test server. The second test checks
 * that a short number and a wrong code are both refused. touchLetter turns a letter into a touch
 * position on the index bar. row searches only the rows that are laid out, so finding a row proves
 * the list scrolled to it.
 */
package vip.uptime.c.app.modules.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.user.ui.activity.SmsCountryActivity;
import vip.uptime.c.app.modules.user.ui.activity.SmsLoginActivity;
import vip.uptime.c.app.modules.welcome.ui.activity.MainActivity;

public class SmsLoginJobTest extends JobTestBase {

    /** Pick a country through the index, request a code, enter it and sign in (a new number is registered). */
    @Test
    public void countryCodeSmsCodeAndSignIn() {
        SmsLoginActivity login = open(SmsLoginActivity.class);
        click(login, R.id.ll_sms_country);
        SmsCountryActivity countries = start(SmsCountryActivity.class, shadowOf(login).getNextStartedActivity()).get();
        RecyclerView list = countries.findViewById(R.id.recyclerView);
        // Fifteen rows are expected once the country list has loaded.
        waitFor("the countries", () -> list.getAdapter().getItemCount() == 15);
        touchLetter(countries, "Y");
        // row looks only at laid-out children, so a non-null result means the index brought the
        // +44 row on screen.
        View uk = row(list, "+44");
        assertNotNull("the index scrolls to Y", uk);
        uk.performClick();
        // The click hands the choice back to the login screen; idling lets it arrive before the
        // label is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The label keeps a trailing space after the code.
        assertEquals("+44 ", ((TextView) login.findViewById(R.id.tv_sms_country)).getText().toString());

        ((EditText) login.findViewById(R.id.edt_phone)).setText("13512345678");
        click(login, R.id.txt_send_code);
        waitFor("the SMS code", () -> server.smsCode("13512345678") != null);
        ((EditText) login.findViewById(R.id.edtxt_code)).setText(server.smsCode("13512345678"));
        click(login, R.id.txt_submit);
        waitFor("the saved user", () -> savedUser() != null);
        assertEquals("13512345678", savedUser().getMobile());
        // The server stores the area code without the plus sign.
        assertEquals("44", server.db().userByMobile("13512345678").s("area"));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** A short number or a wrong code is refused: nobody is signed in or registered. */
    @Test
    public void shortNumberOrWrongCodeIsRefused() {
        SmsLoginActivity login = open(SmsLoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_phone)).setText("12345");
        click(login, R.id.txt_send_code);
        // Five digits are refused at the send step, with a toast.
        assertEquals("手机号不能小于6位", latestToast());
        ((EditText) login.findViewById(R.id.edt_phone)).setText("13512345678");
        click(login, R.id.txt_send_code);
        waitFor("the SMS code", () -> server.smsCode("13512345678") != null);
        // Picks whichever of 0000 and 1111 differs from the issued code, so the code entered is
        // always wrong.
        String wrong = server.smsCode("13512345678").equals("0000") ? "1111" : "0000";
        ((EditText) login.findViewById(R.id.edtxt_code)).setText(wrong);
        click(login, R.id.txt_submit);
        waitFor("the refusal", () -> "验证码错误或已过期".equals(latestToast()));
        // There is neither a saved user nor a server row, so the failed code neither signed anyone
        // in nor registered the number.
        assertNull(savedUser());
        assertNull(server.db().userByMobile("13512345678"));
    }

    private static void touchLetter(SmsCountryActivity activity, String letter) {
        View bar = activity.findViewById(R.id.share_add_contact_sidebar);
        // the bar lists "↑" for the common group, the groups' letters, then "#"
        String[] letters = {"↑", "A", "H", "J", "M", "R", "X", "Y", "Z", "#"};
        int i = java.util.Arrays.asList(letters).indexOf(letter);
        // Aims at the middle of the letter's slot, taking the slots as equal. Y has index 7, so y
        // is 7.5/10 of the bar's height, which is 750 on a bar 1000 pixels high. A letter missing
        // from the array gives index -1 and a y above the bar.
        float y = (i + 0.5f) * bar.getHeight() / letters.length;
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same point and time make a single touch on that slot; the looper is
        // then idled so the list scroll runs.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Each row's txt_content is compared whole, so +44 does not match +440.
            if (text.equals(((TextView) child.findViewById(R.id.txt_content)).getText().toString())) return child;
        }
        return null;
    }
}
