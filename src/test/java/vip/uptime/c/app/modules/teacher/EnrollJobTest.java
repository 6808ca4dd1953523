/*
 * Drives the teacher's enrolment form end to end on the app's screens against the test server. One
 * test fills in a new student step by step, checking that each submit names the next missing
 * field, then checks the stored card and class membership and the success screen. The other
 * imports a registered student into the form and browses the enrolled list down to one student's
 * cards. Clicks go through clickWhenIdle so the main looper is drained first. Started screens are
 * found by draining the application's queue of started activities, so an intent taken once is
 * never returned again.
 */
package vip.uptime.c.app.modules.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Db;
import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.face.ui.activity.arcsoft.FaceRegDetecterActivity;
import vip.uptime.c.app.modules.teacher.ui.activity.EnrollActivity;
import vip.uptime.c.app.modules.teacher.ui.activity.EnrollStudentDetailsActivity;
import vip.uptime.c.app.modules.teacher.ui.activity.EnrollStudentListActivity;
import vip.uptime.c.app.modules.teacher.ui.activity.EnrollSuccessActivity;

public class EnrollJobTest extends JobTestBase {


    /**
     * Starts the form and returns it only once its pickers respond: it keeps clicking the course
     * field until a dialog shows. A pick made before then would find no dialog, or a stale one.
     */
    private EnrollActivity openForm() {
        EnrollActivity a = start(EnrollActivity.class, new Intent(app, EnrollActivity.class)).get();
        // the pickers open once the form's lists have come
        waitFor("the form's lists", () -> {
            clickWhenIdle(a.findViewById(R.id.tv_course));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // Closing the probe dialog leaves the form unchanged, so the first real pick reads a
        // dialog of its own from getLatestDialog.
        ShadowDialog.getLatestDialog().dismiss();
        return a;
    }

    /** Clicks as a user would: ButterKnife's clicks wait for the main looper before the next one. */
    private static void clickWhenIdle(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** Opens the picker behind the view and picks its row. */
    private static void pick(EnrollActivity a, int id, int row) {
        clickWhenIdle(a.findViewById(id));
        // Reads whatever dialog opened last, so the click above must open a new one; the row index
        // is an adapter position in that dialog's list.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        ClockInJobTest.row(list, row).findViewById(R.id.cb_title).performClick();
        // Idling lets the work posted by the pick reach the form before the next step reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the toast right after the click, so it fits only refusals raised at once on the
     * device; the successful submit is a plain click followed by waitForStart.
     */
    private String submit(EnrollActivity a) {
        clickWhenIdle(a.findViewById(R.id.tv_submit));
        return latestToast();
    }

    @Test
    public void enrolANewStudentWithCardDiscountAndPayType() {
        signIn("13900000001", "teacher123");
        EnrollActivity a = openForm();
        // Each submit reports the first missing field in the form's own order, so these toasts
        // move forward as the fields are filled.
        assertEquals("请输入学员姓名", submit(a));
        ((EditText) a.findViewById(R.id.et_name)).setText("钱多多");
        ((EditText) a.findViewById(R.id.et_phone)).setText("13512345000");
        clickWhenIdle(a.findViewById(R.id.tv_sex));
        // ll_0 is the first option of the sex dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_0).performClick();
        pick(a, R.id.tv_course, 0);
        pick(a, R.id.tv_class_name, 1);
        assertEquals("请选择套餐", submit(a));
        clickWhenIdle(a.findViewById(R.id.tv_card_list));
        // img_ok accepts the card dialog's current choice without moving it.
        ShadowDialog.getLatestDialog().findViewById(R.id.img_ok).performClick();
        pick(a, R.id.tv_discountList, 2);
        // Picking discount row 2 sets the total to 5200.00, and the card stored at submit records
        // a 200 discount alongside it.
        assertEquals("5200.00", ((EditText) a.findViewById(R.id.et_totalPay)).getText().toString());
        assertEquals("请选择生效时间", submit(a));
        clickWhenIdle(a.findViewById(R.id.tv_date));
        // The date dialog's confirm button has no id here, so it is found by its label in the
        // dialog's view tree.
        textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("请选择付款方式", submit(a));
        pick(a, R.id.tv_payTypeList, 0);
        clickWhenIdle(a.findViewById(R.id.tv_submit));

        // The success screen opens only after the server accepts the enrolment, so its start is
        // polled for.
        Intent next = waitForStart(EnrollSuccessActivity.class);
        Db.Row user = server.db().userByMobile("13512345000");
        Db.Row card = server.db().get("cards", "userId", user.s("userId"));
        assertEquals("5200.00", card.s("totalPay"));
        assertEquals("200", card.s("discountPrice"));
        assertTrue(server.db().studentsOf("301").contains(user.s("userId")));
        EnrollSuccessActivity done = start(EnrollSuccessActivity.class, next).get();
        String shown = texts(done.getWindow().getDecorView());
        // The shown text is the assertion message, so a failure prints what the screen held.
        assertTrue(shown, shown.contains("钱多多") && shown.contains("5200.00元") && shown.contains("60课时卡"));
        clickWhenIdle(done.findViewById(R.id.tv_face));
        // The face screen receives the new user's id as its userId extra.
        assertEquals(user.s("userId"), waitForStart(FaceRegDetecterActivity.class).getStringExtra("userId"));
    }

    @Test
    public void importARegisteredStudentAndBrowseTheEnrolled() {
        signIn("13900000001", "teacher123");
        EnrollActivity a = openForm();
        clickWhenIdle(a.findViewById(R.id.rl_import_student));
        Intent importing = waitForStart(EnrollStudentListActivity.class);
        EnrollStudentListActivity imports = start(EnrollStudentListActivity.class, importing).get();
        RecyclerView people = imports.findViewById(R.id.recyclerView);
        // Exactly one registered student is offered for import.
        waitFor("the registered students", () -> count(people) == 1);
        ClockInJobTest.row(people, 0).performClick();
        // Choosing the row fills the form's name field, and the import screen finishes itself, as
        // the next check shows.
        waitFor("the student in the form", () -> "周舟".equals(((EditText) a.findViewById(R.id.et_name)).getText().toString()));
        assertTrue(imports.isFinishing());

        // The menu opens the enrolled list, which uses the same activity class as the import list;
        // the import's start was already drained, so it cannot be returned here.
        shadowOf(a).clickMenuItem(R.id.action_student_list);
        EnrollStudentListActivity enrolled = start(EnrollStudentListActivity.class, waitForStart(EnrollStudentListActivity.class)).get();
        RecyclerView list = enrolled.findViewById(R.id.recyclerView);
        waitFor("the enrolled students", () -> count(list) == 3);
        int li = -1;
        // Finds the wanted student by text across the three rows instead of relying on the row
        // order.
        for (int i = 0; i < 3; i++) if (texts(ClockInJobTest.row(list, i)).contains("李思琪")) li = i;
        ClockInJobTest.row(list, li).performClick();
        Intent details = waitForStart(EnrollStudentDetailsActivity.class);
        assertEquals("1002", details.getStringExtra("USER_ID"));
        EnrollStudentDetailsActivity d = start(EnrollStudentDetailsActivity.class, details).get();
        RecyclerView cards = d.findViewById(R.id.recyclerView);
        waitFor("the student's cards", () -> count(cards) == 1);
        assertTrue(texts(ClockInJobTest.row(cards, 0)).contains("季卡36课时"));
        assertEquals("13800000002", ((TextView) d.findViewById(R.id.tv_phone)).getText().toString());
    }

    /** The next start of the screen, skipping the screens started before it. */
    private Intent waitForStart(Class<?> screen) {
        // A one-element array lets the lambda hand the found intent out, since captured locals
        // must be effectively final.
        Intent[] started = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            // Each poll drains every queued start and drops those for other screens; if two
            // matching starts are queued, the later one wins.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; )
                if (i.getComponent().getClassName().equals(screen.getName())) started[0] = i;
            return started[0] != null;
        });
        return started[0];
    }

    /**
     * Depth-first search returning the first view whose text equals the given one, or null if none
     * does; contentEquals compares against the CharSequence as it stands.
     */
    private static View textView(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = textView(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
