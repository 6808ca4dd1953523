/*
 * Checks the two timetable screens. For a student, the schedule list follows the course card in
 * view, and clicking a card opens the timetable. For a teacher, a pager holds one page per week.
 * pagerIn finds the ViewPager inside the banner view, so the cards can be counted and switched
 * directly.
 */
package vip.uptime.c.app.modules.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;

import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.studio.ui.activity.TimetableActivity;
import vip.uptime.c.app.modules.user.ui.activity.TeacherTimetableActivity;
import vip.uptime.c.app.modules.user.ui.activity.UserFunctionInfoActivity;
import vip.uptime.core.utils.DataHelper;

public class TimetableUserJobTest extends JobTestBase {

    private static ViewPager pagerIn(View v) {
        // Searches depth first: the view itself counts, the first pager found in child order wins,
        // and null comes back when there is none.
        if (v instanceof ViewPager) return (ViewPager) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            ViewPager p = pagerIn(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }

    @Test
    public void studentCourseCardsShowTheScheduleOfTheCardInView() {
        signIn("13800000003", "student123");
        // With no studio chosen, the cards of both of the student's studios are listed.
        DataHelper.removeSF(app, "COMPANY_ID");
        UserFunctionInfoActivity host = start(UserFunctionInfoActivity.class,
                new Intent(app, UserFunctionInfoActivity.class).putExtra("type", "timetable")).get();
        MZBannerView banner = host.findViewById(R.id.banner_normal);
        ViewPager cards = pagerIn(banner);
        // At least two cards, one for each studio, must be loaded before the schedule is read.
        waitFor("the course cards", () -> cards.getAdapter() != null && cards.getAdapter().getCount() >= 2);
        RecyclerView schedule = host.findViewById(R.id.recyclerView);
        // The schedule shows three rows for the first card and two once card 1 is in view.
        assertEquals(3, count(schedule));
        cards.setCurrentItem(1);
        // Idling lets the page change reach the list before it is counted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, count(schedule));
        cards.getChildAt(0).performClick();
        Intent it = shadowOf(host).getNextStartedActivity();
        assertEquals(TimetableActivity.class.getName(), it.getComponent().getClassName());
        // The default passed is true, so this passes only if WEEK_KEY is sent explicitly as false.
        assertFalse(it.getBooleanExtra("WEEK_KEY", true));
        assertEquals("1003", it.getStringExtra("STUDENT_ID_KEY"));
    }

    @Test
    public void teacherTimetableHasOneTabPerWeekWithThatWeeksLessons() {
        signIn("13900000001", "teacher123");
        TeacherTimetableActivity timetable = open(TeacherTimetableActivity.class);
        ViewPager weeks = timetable.findViewById(R.id.viewpager);
        // Nine or more week pages must exist.
        waitFor("the weeks", () -> weeks.getAdapter() != null && weeks.getAdapter().getCount() >= 9);
        waitFor("this week's lessons", () -> {
            // A ViewPager's children are only the pages it has created, so this looks for lessons
            // in any created week page.
            for (int i = 0; i < weeks.getChildCount(); i++) {
                if (count(weeks.getChildAt(i).findViewById(R.id.recyclerView)) > 0) return true;
            }
            return false;
        });
    }
}
