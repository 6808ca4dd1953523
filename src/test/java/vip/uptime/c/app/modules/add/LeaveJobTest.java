/*
 * Tests the leave-request screens against the test server. Each test signs in, seeds or reads
 * `leaves` rows through server.db(), drives the activities by clicks and dialog choices, and polls
 * with waitFor until the app's asynchronous calls settle before asserting on both views and stored
 * rows. leaveIntent builds the extras the apply form reads, and leave inserts a request directly
 * so the list and details screens have data. tab reaches the RecyclerView inside one ViewPager
 * page. The tests rely on status "0" being a pending request, "1" an approved one and "3" a
 * cancelled one.
 */
package vip.uptime.c.app.modules.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.time.LocalDate;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Db;
import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.add.ui.activity.LeaveApplyActivity;
import vip.uptime.c.app.modules.add.ui.activity.LeaveApplyDetailsActivity;
import vip.uptime.c.app.modules.add.ui.activity.LeaveApplyListActivity;

public class LeaveJobTest extends JobTestBase {

    /** The next lesson of a class, as the timetable row passes it to the leave form. */
    private Intent leaveIntent(String classId) {
        // Picks the first schedule of the class dated strictly after the server's today, so the
        // lesson is still ahead. If the seed data has no such lesson, get(0) throws instead of
        // returning null.
        Db.Row sch = server.db().where("schedules", s -> s.is("classId", classId)
                && LocalDate.parse(s.s("scheduleDate")).isAfter(server.db().today())).get(0);
        // The extra keys must match those LeaveApplyActivity reads. "time" is assembled as "<date>
        // <start>-<end>", and "leaveDate" and "scheduleId" come from the same schedule row.
        return new Intent(app, LeaveApplyActivity.class)
                .putExtra("class", "中国舞 初级A班")
                .putExtra("time", sch.s("scheduleDate") + " " + sch.s("startTime") + "-" + sch.s("endTime"))
                .putExtra("ks", sch.s("kexiao"))
                .putExtra("leaveDate", sch.s("scheduleDate"))
                .putExtra("scheduleId", sch.s("scheduleId"));
    }

    /** Clicks and lets the main looper run (ButterKnife's listeners take one click per looper pass). */

    @Test
    public void askForLeaveSendsLessonAndReason() {
        signIn("13800000001", "student123");
        Intent intent = leaveIntent("301");
        LeaveApplyActivity a = start(LeaveApplyActivity.class, intent).get();
        assertEquals("中国舞 初级A班", ((TextView) a.findViewById(R.id.tv_className)).getText().toString());
        click(a.findViewById(R.id.tv_reason));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_0));
        click(a.findViewById(R.id.tv_submit));
        // The activity finishes only once the submit call has returned, so waiting here orders the
        // database reads after the server's write.
        waitFor("the request to be sent", () -> a.isFinishing());
        // No leave rows are seeded in this test, so row 0 is the request just sent.
        Db.Row leave = server.db().t("leaves").get(0);
        assertEquals(intent.getStringExtra("scheduleId"), leave.s("scheduleId"));
        assertEquals("生病了", leave.s("reason"));
        assertEquals("1001", leave.s("userId"));
    }

    /** A leave request of student 1001 on a lesson of class 301, days from today. */
    private String leave(int days, String status) {
        // days may be negative. For example, -7 gives the date a week back, and the query below
        // then takes the first lesson on or after it, which can lie in the past. ISO date strings
        // compare in calendar order, so compareTo works as a date comparison.
        String date = server.db().today().plusDays(days).toString();
        Db.Row sch = server.db().where("schedules", r -> r.is("classId", "301") && r.s("scheduleDate").compareTo(date) >= 0).get(0);
        // Returns the generated leaveId so that tests can look the row up again or pass it to the
        // details screen.
        return server.db().add("leaves", Db.row("leaveId", server.db().id(), "userId", "1001", "scheduleId", sch.s("scheduleId"),
                "classId", "301", "companyId", "11", "leaveDate", sch.s("scheduleDate"), "reason", "其他", "status", status,
                "createDate", server.db().now())).s("leaveId");
    }

    /**
     * getPage only returns a fragment whose view exists once the pager has created that page, so
     * call this after the list activity has been laid out.
     */
    private RecyclerView tab(LeaveApplyListActivity list, int page) {
        Fragment f = ((FragmentPagerItemAdapter) ((ViewPager) list.findViewById(R.id.viewpager)).getAdapter()).getPage(page);
        return f.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void requestListShowsBothTabsWithStatusLabels() {
        signIn("13800000001", "student123");
        // A pending request on an upcoming lesson and another a week back. The test expects both
        // on the first tab, with the past one labelled as expired.
        leave(1, "0");
        leave(-7, "0");
        // Statuses "1", "2" and "3" are the decided requests, and the test expects all three on
        // the second tab.
        leave(2, "1");
        leave(3, "2");
        leave(4, "3");
        LeaveApplyListActivity list = open(LeaveApplyListActivity.class);
        // The tabs load separately, so both counts are polled together: 2 pending and 3 decided.
        waitFor("both tabs", () -> tab(list, 0).getAdapter().getItemCount() == 2 && tab(list, 1).getAdapter().getItemCount() == 3);
        String pending = texts(tab(list, 0)), done = texts(tab(list, 1));
        // The joined text is passed as the message so a failure prints what the tab actually
        // showed.
        assertTrue(pending, pending.contains("已失效") && pending.contains("中国舞 初级A班 其他"));
        assertTrue(done, done.contains("已通过") && done.contains("已驳回") && done.contains("已取消"));
    }

    @Test
    public void cancellingAPendingRequestReloadsTheList() {
        signIn("13800000001", "student123");
        String id = leave(1, "0");
        LeaveApplyListActivity list = open(LeaveApplyListActivity.class);
        // getChildCount counts rows that are laid out, not adapter items, so this waits until the
        // row exists and can be clicked.
        waitFor("the pending request", () -> tab(list, 0).getChildCount() == 1);
        click(tab(list, 0).getChildAt(0));
        // Under Robolectric the click only records the started intent, so the test starts the
        // details screen from it itself.
        Intent next = shadowOf(list).getNextStartedActivity();
        LeaveApplyDetailsActivity details = start(LeaveApplyDetailsActivity.class, next).get();
        click(details.findViewById(R.id.tv_cancel));
        waitFor("the details to close", details::isFinishing);
        // Cancelling stores status "3" for this request on the server.
        assertEquals("3", server.db().get("leaves", "leaveId", id).s("status"));
        // After the details screen closes, the list reloads both tabs: the cancelled request moves
        // to the decided tab and the pending tab is left empty.
        waitFor("the list to reload", () -> texts(tab(list, 1)).contains("已取消"));
        assertEquals(0, ((BaseQuickAdapter) tab(list, 0).getAdapter()).getData().size());
    }

    @Test
    public void reapplyingFromARejectedRequestSendsANewOne() {
        signIn("13800000001", "student123");
        String id = leave(1, "0");
        assertTrue(server.decideLeave(id, "2001", false));
        Intent intent = new Intent(app, LeaveApplyDetailsActivity.class).putExtra("LeaveId", id);
        LeaveApplyDetailsActivity details = start(LeaveApplyDetailsActivity.class, intent).get();
        // The reapply button only becomes visible once the details have loaded a rejected request.
        waitFor("the rejected request", () -> details.findViewById(R.id.tv_reapplyl).getVisibility() == View.VISIBLE);
        assertEquals("陈静", ((TextView) details.findViewById(R.id.tv_approveUserName)).getText().toString());
        click(details.findViewById(R.id.tv_reapplyl));
        // Reapplying starts a fresh apply form for the same lesson, built from the intent the
        // details screen recorded.
        LeaveApplyActivity again = start(LeaveApplyActivity.class, shadowOf(details).getNextStartedActivity()).get();
        click(again.findViewById(R.id.tv_reason));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_2));
        click(again.findViewById(R.id.tv_submit));
        // The new request is appended, so the table grows to 2 and the new row sits at index 1.
        waitFor("the new request", () -> server.db().t("leaves").size() == 2);
        Db.Row renewed = server.db().t("leaves").get(1);
        // The new request must point at the rejected one's lesson and start again as pending.
        assertEquals(server.db().get("leaves", "leaveId", id).s("scheduleId"), renewed.s("scheduleId"));
        assertEquals("0", renewed.s("status"));
        // The rejected request's details close after the new request is sent.
        waitFor("the rejected details to close", details::isFinishing);
    }

    @Test
    public void emptyReasonAndATakenLessonAreRefused() {
        signIn("13800000001", "student123");
        // leave(1) takes the first lesson on or after tomorrow and leaveIntent the first one after
        // today. These are the same lesson, so the form targets a lesson that already has a
        // request.
        leave(1, "0");
        LeaveApplyActivity a = start(LeaveApplyActivity.class, leaveIntent("301")).get();
        // With no reason chosen, the form refuses locally with a toast and sends nothing, so no
        // wait is needed.
        click(a.findViewById(R.id.tv_submit));
        assertEquals("请选择请假原因", latestToast());
        // ll_reason opens the same reason dialog as tv_reason.
        click(a.findViewById(R.id.ll_reason));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_1));
        click(a.findViewById(R.id.tv_submit));
        // The server refuses the duplicate. The form stays open and the table still holds only the
        // seeded row.
        waitFor("the refusal", () -> "该课程已请假".equals(latestToast()));
        assertFalse(a.isFinishing());
        assertEquals(1, server.db().t("leaves").size());
    }

    @Test
    public void aRequestDecidedMeanwhileCannotBeCancelled() {
        signIn("13800000001", "student123");
        String id = leave(1, "0");
        LeaveApplyDetailsActivity details = start(LeaveApplyDetailsActivity.class,
                new Intent(app, LeaveApplyDetailsActivity.class).putExtra("LeaveId", id)).get();
        // The cancel button is shown only for a pending request, so this waits until the details
        // have loaded.
        waitFor("the pending request", () -> details.findViewById(R.id.tv_cancel).getVisibility() == View.VISIBLE);
        // The request is approved after the screen has loaded it as pending, so the screen still
        // offers cancel. The server must check the current status when the cancel arrives.
        server.decideLeave(id, "2001", true);
        click(details.findViewById(R.id.tv_cancel));
        waitFor("the refusal", () -> "该申请已处理，不能取消".equals(latestToast()));
        assertFalse(details.isFinishing());
        // The refused cancel leaves the approval (status "1") in place.
        assertEquals("1", server.db().get("leaves", "leaveId", id).s("status"));
    }
}
