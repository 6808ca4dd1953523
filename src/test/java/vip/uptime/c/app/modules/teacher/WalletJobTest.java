/*
 * Pins the test server's clock to 10:00 on the next Wednesday, signs in a teacher and checks the
 * wallet. It checks the four money figures under their labels, the single class row, and the
 * course-hours screen that row opens, including paging. The expected lesson count is computed from
 * the server's own schedule rows before that Wednesday, so the checks hold on any run date.
 */
package vip.uptime.c.app.modules.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;

import org.junit.Test;

import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.teacher.ui.activity.TeacherCourseHourActivity;
import vip.uptime.c.app.modules.teacher.ui.activity.TeacherWalletActivity;

public class WalletJobTest extends JobTestBase {


    @Test
    public void walletFiguresAndAClassCourseHours() {
        // next() is strictly after today: run on a Wednesday, it gives the Wednesday seven days
        // later.
        LocalDate wednesday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.WEDNESDAY));
        server.setClock(Clock.fixed(wednesday.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault()));
        signIn("13900000002", "teacher123");
        TeacherWalletActivity wallet = start(TeacherWalletActivity.class, new Intent(app, TeacherWalletActivity.class)).get();
        RecyclerView classes = wallet.findViewById(R.id.recyclerView);
        waitFor("the wallet's classes", () -> ClockInJobTest.count(classes) == 1);
        // each figure over its label
        assertTrue(texts(wallet.findViewById(R.id.tv_finance_0).getRootView()).matches("(?s).*¥ [\\d.]+\n本月课时费\n¥ [\\d.]+\n本月提成（元）"
                + "\n¥ [\\d.]+\n本月未发工资（元）\n¥ [\\d.]+\n今年实发工资（元）\n.*"));
        assertTrue(texts(ClockInJobTest.row(classes, 0)).contains("爵士舞 周末班"));
        // Tapping the hour price opens the course-hours screen with the class id and the price
        // text as extras.
        ClockInJobTest.row(classes, 0).findViewById(R.id.tv_course_hourPrice).performClick();
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        assertEquals("302", intent.getStringExtra("classId"));
        assertEquals("100元/课时", intent.getStringExtra("courseHour"));

        TeacherCourseHourActivity hours = start(TeacherCourseHourActivity.class, intent).get();
        RecyclerView list = hours.findViewById(R.id.recyclerView);
        // The number of lessons of class 302 dated before the fixed Wednesday.
        long past = server.db().where("schedules", s -> s.is("classId", "302") && LocalDate.parse(s.s("scheduleDate")).isBefore(wednesday)).size();
        // The first page holds at most ten: with 14 past lessons it shows 10 and then 14 after the
        // load-more; with 6 it shows all 6 at once.
        waitFor("the first page", () -> ClockInJobTest.count(list) == Math.min(10, past));
        assertEquals("100元/课时", ((TextView) hours.findViewById(R.id.tv_source_hour)).getText().toString());
        // The load-more is called directly rather than reached by scrolling.
        hours.onLoadMoreRequested();
        waitFor("every lesson", () -> ClockInJobTest.count(list) == past);
    }
}
