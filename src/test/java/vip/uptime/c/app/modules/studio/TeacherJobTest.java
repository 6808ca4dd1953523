/*
 * A Robolectric test that opens the teacher grid and one teacher's profile as a student, then
 * pages through that teacher's dynamics from the test backend.
 */
package vip.uptime.c.app.modules.studio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static vip.uptime.c.app.modules.studio.StudentJobTest.row;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import server.Db;
import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicEntity;
import vip.uptime.c.app.modules.studio.ui.activity.TeacherActivity;
import vip.uptime.c.app.modules.studio.ui.activity.TeacherDetailsActivity;

public class TeacherJobTest extends JobTestBase {
    @Test
    public void teacherGridOpensAProfileAboveTheirDynamics() {
        // Seeds ten dynamics for teacher 2001. The createDate seconds run from 0 to 9, so each row
        // has its own time. With what the backend already holds for 2001, the two pages below
        // expect 11 dynamics.
        for (int i = 0; i < 10; i++)
            server.db().add("dynamics", Db.row("dynamicId", "95" + i, "userId", "2001", "dynamicType", "201", "dynamicWords", "课堂" + i,
                    "visible", "1", "officeId", "1", "companyId", "11", "createDate", "2024-07-01 10:00:0" + i));
        signIn("13800000001", "student123");
        TeacherActivity teachers = open(TeacherActivity.class);
        RecyclerView grid = teachers.findViewById(R.id.recyclerView);
        // Checks the grid's column count before waiting for data, because the layout manager is
        // set when the screen is created.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        waitFor("the teachers", () -> count(grid) == 2);
        // The wanted teacher is taken at position 1 if that row shows her name, and at position 2
        // otherwise. row uses raw adapter positions.
        int i = texts(row(grid, 1)).contains("陈静") ? 1 : 2;
        row(grid, i).performClick();
        Intent it = shadowOf(teachers).getNextStartedActivity();
        TeacherDetailsActivity details = start(TeacherDetailsActivity.class, it).get();
        RecyclerView list = details.findViewById(R.id.recyclerView);
        assertEquals("陈静", ((TextView) row(list, 0).findViewById(R.id.txt_teacher_name)).getText().toString());
        // her dynamics, page by page
        waitFor("the first page", () -> count(list) == 10);
        // Scrolling to the last row asks the list for its next page, and the wait expects that
        // page to add exactly one row.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("the second page", () -> count(list) == 11);
        Set<String> ids = new HashSet<>();
        for (Object d : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            assertEquals("2001", ((DynamicEntity) d).getUserId());
            ids.add(((DynamicEntity) d).getDynamicId());
        }
        // Eleven distinct ids among eleven rows proves that the second page repeated none from the
        // first.
        assertEquals(11, ids.size());
    }
}
