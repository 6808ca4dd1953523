/*
 * These Robolectric tests cover a teacher registering students against the test backend. fill
 * starts a new form, types name, mobile and remarks, and picks the first sex option. One test adds
 * a new student and follows the records list to the detail screen. The other goes through the
 * form's checks in order and then confirms an already known number with the SMS code the server
 * issued. findEditText finds the code box inside the dialog's view tree.
 */
package vip.uptime.c.app.modules.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Db;
import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.teacher.ui.activity.AddStudentActivity;
import vip.uptime.c.app.modules.teacher.ui.activity.AddStudentDetailsActivity;
import vip.uptime.c.app.modules.teacher.ui.activity.AddStudentRecordsActivity;

public class AddStudentJobTest extends JobTestBase {


    /**
     * Each call starts a new AddStudentActivity. ll_0 is the first option of the sex dialog, and
     * the first test expects it stored as "女".
     */
    private AddStudentActivity fill(String name, String mobile, String remarks) {
        AddStudentActivity a = start(AddStudentActivity.class, new Intent(app, AddStudentActivity.class)).get();
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) a.findViewById(R.id.et_remarks)).setText(remarks);
        a.findViewById(R.id.tv_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_0).performClick();
        return a;
    }

    @Test
    public void registerANewStudentAndSeeItInTheRecords() {
        signIn("13900000001", "teacher123");
        AddStudentActivity a = fill("赵小龙", "13512340000", "想学中国舞");
        // The courses load in the background, so the course field is clicked again on each poll
        // until a dialog with a list appears.
        waitFor("the courses", () -> {
            a.findViewById(R.id.tv_course).performClick();
            return ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView) != null;
        });
        // Uses ClockInJobTest.row, which lays the list out and skips header rows, to tick the
        // first course.
        click(ClockInJobTest.row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 0).findViewById(R.id.cb_title));
        // Reads the course text after the pick, so the later checks compare against whatever label
        // the form shows.
        String course = ((TextView) a.findViewById(R.id.tv_course)).getText().toString().trim();
        a.findViewById(R.id.tv_submit).performClick();
        waitFor("the registration", () -> "登记成功！".equals(latestToast()));
        // After a successful registration the form clears its name field.
        assertEquals("", ((EditText) a.findViewById(R.id.et_name)).getText().toString());
        Db.Row user = server.db().userByMobile("13512340000");
        assertEquals("女", user.s("sex"));
        assertEquals(course, user.s("intentCourse"));

        shadowOf(a).clickMenuItem(R.id.action_records);
        Intent records = shadowOf(a).getNextStartedActivity();
        assertEquals(AddStudentRecordsActivity.class.getName(), records.getComponent().getClassName());
        AddStudentRecordsActivity r = start(AddStudentRecordsActivity.class, records).get();
        RecyclerView list = r.findViewById(R.id.recyclerView);
        // The records list expects two rows, the new student plus one already there, and the
        // header total has to match.
        waitFor("the records", () -> count(list) == 2);
        assertEquals("2", ((TextView) r.findViewById(R.id.tv_totalCount)).getText().toString());
        ClockInJobTest.row(list, 0).performClick();
        Intent details = shadowOf(r).getNextStartedActivity();
        // USER_ID has to carry the id the server gave the new user, so the details screen loads
        // that user.
        assertEquals(user.s("userId"), details.getStringExtra("USER_ID"));
        AddStudentDetailsActivity d = start(AddStudentDetailsActivity.class, details).get();
        waitFor("the details", () -> ((TextView) d.findViewById(R.id.tv_phone)).getText().toString().equals("13512340000"));
        assertTrue(texts(d.getWindow().getDecorView()).contains("想学中国舞"));
        assertEquals(course, ((TextView) d.findViewById(R.id.tv_course)).getText().toString());
    }

    @Test
    public void formChecksThenAKnownNumberIsConfirmedBySmsCode() {
        signIn("13900000001", "teacher123");
        // Leaves the name empty, so the first submit must fail on the name check before the mobile
        // is looked at.
        AddStudentActivity a = fill("", "13800000002", "周末想加课");
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入学员姓名", latestToast());
        ((EditText) a.findViewById(R.id.et_name)).setText("李思琪");
        ((EditText) a.findViewById(R.id.et_mobile)).setText("138-0000");
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入正确手机号", latestToast());
        ((EditText) a.findViewById(R.id.et_mobile)).setText("13800000002");
        a.findViewById(R.id.tv_submit).performClick();

        waitFor("the SMS confirmation", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_getVerificationCode) != null);
        Dialog tips = ShadowDialog.getLatestDialog();
        tips.findViewById(R.id.tv_getVerificationCode).performClick();
        waitFor("the code box", () -> tips.findViewById(R.id.ll_2).getVisibility() == View.VISIBLE);
        EditText box = findEditText(tips.findViewById(R.id.tv_VerificationCode));
        // Picks whichever of "0000" and "1111" differs from the server's code, so the entry is
        // sure to be wrong. The error toast is checked right after setText, so the code is checked
        // as it is typed.
        box.setText("0000".equals(server.smsCode("13800000002")) ? "1111" : "0000");
        assertEquals("验证码输入错误，请重新输入", latestToast());
        box.setText(server.smsCode("13800000002"));
        // The correct code makes the confirm section ll_3 visible without any click.
        assertEquals(View.VISIBLE, tips.findViewById(R.id.ll_3).getVisibility());
        tips.findViewById(R.id.tv_confirm).performClick();
        waitFor("the registration", () -> "登记成功！".equals(latestToast()));
        // The registration is stored for the existing user 1002 rather than a new one, and it
        // keeps the remarks from the form.
        Db.Row reg = server.db().where("registrations", x -> x.is("userId", "1002")).get(0);
        assertEquals("周末想加课", reg.s("remarks"));
    }

    /**
     * Depth-first search that returns v itself if it is an EditText, otherwise the first EditText
     * in its subtree, or null if there is none.
     */
    private static EditText findEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = findEditText(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        return null;
    }
}
