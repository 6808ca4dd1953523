/*
 * These Robolectric tests walk from the student and class video screens to profiles and a lesson
 * filter, using the test backend. The static row helper scrolls a list until the holder at an
 * adapter position exists and returns its item view. The ClockIn tests have their own row method;
 * the MediaPlay, Teacher and Timetable tests import this one. The filter test feeds
 * TimetableActivity's result back to its caller by hand, because Robolectric does not deliver it.
 * lessons finds the timetable page whose list has rows.
 */
package vip.uptime.c.app.modules.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import server.Db;
import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.studio.ui.activity.StudentActivity;
import vip.uptime.c.app.modules.studio.ui.activity.StudentDetailsActivity;
import vip.uptime.c.app.modules.studio.ui.activity.TimetableActivity;
import vip.uptime.c.app.modules.user.ui.activity.UserFunctionInfoActivity;

public class StudentJobTest extends JobTestBase {

    /**
     * Takes a raw adapter position, so any header rows count. The method idles the main looper for
     * up to 5 seconds until the holder is laid out. If no holder appears by then, the final line
     * throws a NullPointerException instead of returning.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        long end = System.currentTimeMillis() + 5000;
        while (list.findViewHolderForAdapterPosition(position) == null && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void teacherOpensAStudentsProfileAboveTheirHomework() {
        signIn("13900000001", "teacher123");
        // Seeds one homework for student 1001 in class 301. The student details screen later has
        // to show it as its only homework.
        server.db().add("homework", Db.row("homeworkId", "h1", "userId", "1001", "scheduleId", "x", "classId", "301", "companyId", "11",
                "scheduleDate", "2024-06-01", "videoUrl", "/hw/1.mp4", "videoImage", "/hw/1.jpg", "pigai", "0", "createDate", "2024-06-01 20:00:00"));
        StudentActivity students = open(StudentActivity.class);
        RecyclerView classes = students.findViewById(R.id.recyclerView);
        // The teacher is expected to see exactly two classes. Row 1 holds a nested grid of that
        // class's students.
        waitFor("the classes", () -> count(classes) == 2);
        RecyclerView grid = row(classes, 1).findViewById(R.id.recyclerView);
        // Passes the grid's texts as the assertion message, so a failure shows what the grid held.
        assertTrue(texts(grid), texts(grid).contains("张小雨"));
        row(grid, 0).performClick();
        Intent it = shadowOf(students).getNextStartedActivity();
        StudentDetailsActivity details = start(StudentDetailsActivity.class, it).get();
        RecyclerView list = details.findViewById(R.id.recyclerView);
        // Row 0 of the details list has to show the student that was picked. The seeded homework
        // then has to bring the count to 1.
        assertEquals("张小雨", ((TextView) row(list, 0).findViewById(R.id.txt_student_title)).getText().toString());
        waitFor("the homework", () -> count(list) == 1);
    }

    @Test
    public void studentFiltersClassVideosByAPickedLesson() {
        signIn("13800000001", "student123");
        // The type "video" extra makes this host screen list the class videos, and the test
        // expects one of them.
        UserFunctionInfoActivity host = start(UserFunctionInfoActivity.class,
                new Intent(app, UserFunctionInfoActivity.class).putExtra("type", "video")).get();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        waitFor("the class video", () -> count(list) == 1);
        ((ViewGroup) row(list, 0)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        TimetableActivity timetable = start(TimetableActivity.class, pick.intent).get();
        waitFor("this week's lessons", () -> lessons(timetable) != null);
        RecyclerView lessons = lessons(timetable);
        row(lessons, 0).performClick();
        // Clicking a lesson sets a result and finishes the timetable in the same click, so the
        // result code and intent can be read right away.
        assertTrue(timetable.isFinishing());
        Intent picked = shadowOf(timetable).getResultIntent();
        // Sends the timetable's result to the host through the recorded request intent, as the
        // framework would.
        shadowOf(host).receiveResult(pick.intent, shadowOf(timetable).getResultCode(), picked);
        TextView filter = row(list, 0).findViewById(R.id.tv_filter);
        // The filter text is a space, the date, a space and the slot name. A ScheduleDate of d and
        // a TimebucketName of n give " d n".
        assertEquals(" " + picked.getStringExtra("ScheduleDate") + " " + picked.getStringExtra("TimebucketName"), filter.getText().toString());
        String scheduleId = picked.getStringExtra("TimebucketId");
        // The timetable's TimebucketId is used as the videos' scheduleId. The expected count is
        // all type 103 videos of that schedule in the db, so it can be 0.
        int expected = server.db().where("videos", v -> v.is("type", "103") && v.is("scheduleId", scheduleId)).size();
        waitFor("the filtered videos", () -> count(list) == expected);
    }

    /** The lesson list of the timetable's current tab. */
    private static RecyclerView lessons(TimetableActivity timetable) {
        // A ViewPager also holds pages beside the current one. The first page whose list has an
        // adapter and at least one row is taken. null means no page is ready yet, and the callers
        // poll until that changes.
        ViewPager pager = timetable.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            RecyclerView r = page.findViewById(R.id.recyclerView);
            if (r != null && r.getAdapter() != null && count(r) > 0) return r;
        }
        return null;
    }
}
