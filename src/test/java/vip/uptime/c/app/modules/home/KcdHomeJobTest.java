package vip.uptime.c.app.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.studio.ui.activity.CourseActivity;
import vip.uptime.c.app.modules.welcome.ui.activity.MainActivity;

public class KcdHomeJobTest extends JobTestBase {
    @Test
    public void courseHallListsCoursesAndOpensOne() {
        signIn("13800000001", "student123");
        MainActivity main = open(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        waitFor("the course list", () -> ((BaseQuickAdapter) list.getAdapter()).getData().size() > 0);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        System.out.println("courses " + adapter.getData().size());
        adapter.getOnItemClickListener().onItemClick(adapter, list, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), next.getComponent().getClassName());
    }
}
