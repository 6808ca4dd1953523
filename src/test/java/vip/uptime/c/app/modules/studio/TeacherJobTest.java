package vip.uptime.c.app.modules.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vip.uptime.c.app.modules.studio.StudentJobTest.row;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;

import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.studio.ui.activity.TeacherActivity;
import vip.uptime.c.app.modules.studio.ui.activity.TeacherDetailsActivity;

public class TeacherJobTest extends JobTestBase {
    @Test
    public void teacherGridOpensAProfileAboveTheirDynamics() {
        signIn("13800000001", "student123");
        TeacherActivity teachers = open(TeacherActivity.class);
        RecyclerView grid = teachers.findViewById(R.id.recyclerView);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        waitFor("the teachers", () -> count(grid) == 2);
        int i = texts(row(grid, 1)).contains("陈静") ? 1 : 2;
        row(grid, i).performClick();
        Intent it = shadowOf(teachers).getNextStartedActivity();
        TeacherDetailsActivity details = start(TeacherDetailsActivity.class, it).get();
        RecyclerView list = details.findViewById(R.id.recyclerView);
        assertEquals("陈静", ((TextView) row(list, 0).findViewById(R.id.txt_teacher_name)).getText().toString());
        // The app's query names no teacher: the studio's teacher dynamics come back.
        waitFor("the dynamics", () -> count(list) > 0);
        assertTrue(texts(row(list, 1)).length() > 0);
    }
}
