/*
 * Checks the course hall on the main screen. The banner is shown and courses load 10 at a time. A
 * pull-to-refresh reloads from the first page instead of appending, and tapping a course opens its
 * details with its ID.
 */
package vip.uptime.c.app.modules.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import server.Db;
import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.home.ui.fragment.KcdHomeFragment;
import vip.uptime.c.app.modules.studio.ui.activity.CourseActivity;
import vip.uptime.c.app.modules.welcome.ui.activity.MainActivity;

public class KcdHomeJobTest extends JobTestBase {
    @Test
    public void courseHallPagesCoursesUnderItsBannerAndOpensOne() {
        // Ten online courses for office 1 (IDs 600 to 609) join the seeded ones, so the list spans
        // two pages.
        for (int i = 0; i < 10; i++) {
            server.db().add("courses", Db.row("courseId", "60" + i, "officeId", "1", "online", "1", "courseName", "线上课" + i));
        }
        signIn("13800000001", "student123");
        MainActivity main = open(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        waitFor("the first page", () -> adapter.getData().size() == 10);
        assertEquals(View.VISIBLE, main.findViewById(R.id.banner).getVisibility());

        list.scrollToPosition(adapter.getItemCount() - 1);
        // 12 = 10 added + 2 already on the server, so the second page brings the last 2.
        waitFor("the second page", () -> adapter.getData().size() == 12);

        // Deleting only the added courses leaves the 2 seeded ones. The refresh must show exactly
        // those instead of keeping the old rows.
        server.db().t("courses").removeIf(c -> c.s("courseId").startsWith("60"));
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefreshLayout);
        swipe.setRefreshing(true);
        main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof KcdHomeFragment)
                .map(f -> (KcdHomeFragment) f).findFirst().get().onRefresh();
        // The refresh must also clear the spinner that was switched on before it.
        waitFor("the refreshed list", () -> adapter.getData().size() == 2 && !swipe.isRefreshing());

        // Adapter positions count the banner header, so the first course sits at
        // getHeaderLayoutCount(). After the refresh that row is course 501.
        list.findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount()).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra("CourseID"));
    }
}
