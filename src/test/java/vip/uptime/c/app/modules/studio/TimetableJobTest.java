/*
 * A Robolectric test that opens the timetable in month mode, picks the first lesson on the page
 * that has rows, and checks that the screen ends with REQUEST_CODE and a TimebucketId naming a
 * schedule of class 301 or 302.
 */
package vip.uptime.c.app.modules.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vip.uptime.c.app.modules.studio.StudentJobTest.row;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.studio.ui.activity.TimetableActivity;

public class TimetableJobTest extends JobTestBase {

    /**
     * Returns the first ViewPager page whose list has an adapter and rows, or null while none is
     * ready. The wait below polls on this.
     */
    private static RecyclerView shownList(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView r = pager.getChildAt(i).findViewById(R.id.recyclerView);
            if (r != null && r.getAdapter() != null && count(r) > 0) return r;
        }
        return null;
    }

    @Test
    public void monthTimetableHandsAPickedLessonBackToTheCaller() {
        signIn("13800000001", "student123");
        Intent it = new Intent(app, TimetableActivity.class);
        // TYPE_MONTH and WEEK_KEY false put the timetable into its month view rather than the week
        // view that StudentJobTest reaches.
        it.putExtra("TYPE_KEY", TimetableActivity.TYPE_MONTH);
        it.putExtra("WEEK_KEY", false);
        TimetableActivity timetable = start(TimetableActivity.class, it).get();
        ViewPager months = timetable.findViewById(R.id.viewpager);
        waitFor("this month's lessons", () -> months.getAdapter() != null && shownList(months) != null);
        RecyclerView lessons = shownList(months);
        row(lessons, 0).performClick();
        assertTrue(timetable.isFinishing());
        assertEquals(TimetableActivity.REQUEST_CODE, shadowOf(timetable).getResultCode());
        String scheduleId = shadowOf(timetable).getResultIntent().getStringExtra("TimebucketId");
        // The picked TimebucketId is looked up as a schedule, and its classId must be 301 or 302
        // by regex.
        assertTrue(server.db().schedule(scheduleId).s("classId").matches("301|302"));
    }
}
