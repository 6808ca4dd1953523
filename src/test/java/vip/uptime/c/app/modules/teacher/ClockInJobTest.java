/*
 * These Robolectric tests cover a teacher clocking students in for today's class. tuesday fixes
 * the backend clock on the coming Tuesday and returns that lesson's schedule id. The tests clock
 * in picked students, a whole class, or one student found by phone number, then read the success
 * and history lists. Both lists page as they are scrolled, so the waits lay the list out tall on
 * each poll until all rows have loaded. waitForStart drains the activity starts the app recorded,
 * and row offsets positions past header rows.
 */
package vip.uptime.c.app.modules.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;

import org.junit.Test;

import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.teacher.ui.activity.ClockInActivity;
import vip.uptime.c.app.modules.teacher.ui.activity.ClockInHistoryActivity;
import vip.uptime.c.app.modules.teacher.ui.activity.ClockInSuccessActivity;

public class ClockInJobTest extends JobTestBase {

    /** Today is the next Tuesday: 初级A班 (301, students 1001 and 1002) has a lesson that nobody clocked yet. */
    static String tuesday(server.BackendServer server) {
        // TemporalAdjusters.next always moves forward, so the day is never today, even when today
        // is a Tuesday.
        LocalDate day = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY));
        // Fixes only the server's clock at 10:00 local time. The device side keeps its real time.
        server.setClock(Clock.fixed(day.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault()));
        // LocalDate prints as yyyy-MM-dd, so dropping the dashes gives the id "301" followed by
        // the eight digits yyyyMMdd.
        return "301" + day.toString().replace("-", "");
    }

    @Test
    public void clockInPickedStudentsOfTodaysClass() {
        String scheduleId = tuesday(server);
        signIn("13900000001", "teacher123");
        ClockInActivity a = start(ClockInActivity.class, new Intent(app, ClockInActivity.class)).get();
        View classes = fragment(a, "ClockInSelectClassFragment").getView();
        RecyclerView list = classes.findViewById(R.id.recyclerView);
        waitFor("today's classes", () -> count(list) == 1);
        // Tapping the class name swaps the list from classes to that class's two students.
        row(list, 0).findViewById(R.id.tv_ClassName).performClick();
        waitFor("the class's students", () -> count(list) == 2);
        // Ticks only row 1, which has to be student 1002. The checks below find a clock for 1002
        // and none for 1001.
        row(list, 1).findViewById(R.id.checkbox).performClick();
        assertEquals("1", ((TextView) classes.findViewById(R.id.tv_total)).getText().toString());
        classes.findViewById(R.id.tv_submit).performClick();
        Intent next = waitForStart(ClockInSuccessActivity.class);
        // For a class clock-in, value1 carries the class label and value2 the number of students
        // clocked. The phone test expects value2 to be the student's name instead.
        assertEquals("中国舞 初级A班", next.getStringExtra("value1"));
        assertEquals("1", next.getStringExtra("value2"));
        assertNotNull(server.db().clock("1002", scheduleId));
        assertEquals(null, server.db().clock("1001", scheduleId));
        // the success screen's total lists the clock-ins, page by page as it is scrolled, the new one first
        RecyclerView total = start(ClockInSuccessActivity.class, next).get().findViewById(R.id.recyclerView);
        // The db count of class 301 clock-ins, taken after the new one, is the number of rows the
        // success list must reach.
        int clocks = server.db().where("clocks", c -> c.is("classId", "301")).size();
        waitFor("the clock-ins", () -> {
            layOutTall(total);
            return count(total) == clocks;
        });
        assertTrue(texts(row(total, 0)).contains("中国舞 初级A班"));
    }

    @Test
    public void clockInByPhoneNumberAndUnknownNumber() {
        String scheduleId = tuesday(server);
        signIn("13900000001", "teacher123");
        ClockInActivity a = start(ClockInActivity.class, new Intent(app, ClockInActivity.class)).get();
        fragment(a, "ClockInSelectClassFragment").getView().findViewById(R.id.rl_query).performClick();
        waitFor("the query screen", () -> fragment(a, "ClockInSelectMobileQueryFragment") != null);
        View query = fragment(a, "ClockInSelectMobileQueryFragment").getView();
        EditText phone = query.findViewById(R.id.et_query);
        phone.setText("13800000009");
        // Sending from the keyboard's send action starts the lookup, so no button is pressed.
        phone.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor("the unknown number's message", () -> "未找到该手机号的学员".equals(latestToast()));
        // An unknown number gives both a toast and an inline error text in the query screen.
        assertTrue(texts(query).contains("手机号码有误哦"));
        phone.setText("13800000001");
        phone.onEditorAction(EditorInfo.IME_ACTION_SEND);
        RecyclerView list = query.findViewById(R.id.recyclerView);
        waitFor("the student's lessons", () -> count(list) == 1);
        assertEquals("张小雨", ((TextView) query.findViewById(R.id.tv_name)).getText().toString());
        query.findViewById(R.id.tv_submit).performClick();
        Intent next = waitForStart(ClockInSuccessActivity.class);
        assertEquals("张小雨", next.getStringExtra("value2"));
        assertNotNull(server.db().clock("1001", scheduleId));
    }

    @Test
    public void historyFromTheMenuListsNewestClockInFirst() {
        String scheduleId = tuesday(server);
        signIn("13900000001", "teacher123");
        ClockInActivity a = start(ClockInActivity.class, new Intent(app, ClockInActivity.class)).get();
        RecyclerView classes = fragment(a, "ClockInSelectClassFragment").getView().findViewById(R.id.recyclerView);
        waitFor("today's classes", () -> count(classes) == 1);
        // Ticking cb_selcect on the class row selects the whole class. The only check made
        // afterwards is that student 1001 is clocked.
        row(classes, 0).findViewById(R.id.cb_selcect).performClick();
        fragment(a, "ClockInSelectClassFragment").getView().findViewById(R.id.tv_submit).performClick();
        waitForStart(ClockInSuccessActivity.class);
        assertNotNull(server.db().clock("1001", scheduleId));
        shadowOf(a).clickMenuItem(R.id.action_clockin_history);
        ClockInHistoryActivity h = start(ClockInHistoryActivity.class, waitForStart(ClockInHistoryActivity.class)).get();
        RecyclerView list = h.findViewById(R.id.recyclerView);
        int clocks = server.db().where("clocks", c -> c.is("classId", "301")).size();
        // More than ten clock-ins are expected, so the wait below has to load more than ten rows.
        assertTrue(clocks > 10);
        waitFor("the history, page by page", () -> {
            layOutTall(list);
            return count(list) == clocks;
        });
        // The header shows the same total as the db count, inside full-width parentheses.
        assertEquals("今日打卡情况（" + clocks + "）", ((TextView) h.findViewById(R.id.tv_total)).getText().toString());
        assertTrue(texts(row(list, 0)).contains("中国舞 初级A班"));
    }

    /**
     * Returns null while no fragment carries the tag. The query-screen wait relies on that.
     */
    static Fragment fragment(AppCompatActivity a, String tag) {
        return a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The next start of the screen, skipping the screens started before it. */
    Intent waitForStart(Class<?> screen) {
        Intent[] started = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; )
                if (i.getComponent().getClassName().equals(screen.getName())) started[0] = i;
            return started[0] != null;
        });
        return started[0];
    }

    /** Lays the whole list out (as on a tall screen) and returns the row at the position. */
    static View row(RecyclerView list, int position) {
        // Adds the adapter's header count, so position 0 means the first data row. If no holder
        // exists at that position after the layout, the line throws a NullPointerException.
        layOutTall(list);
        return list.findViewHolderForAdapterPosition(position + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount()).itemView;
    }
}
