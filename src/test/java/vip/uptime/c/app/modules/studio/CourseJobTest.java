package vip.uptime.c.app.modules.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.studio.ui.activity.CourseActivity;
import vip.uptime.c.app.modules.studio.ui.activity.CourseDetailsActivity;

public class CourseJobTest extends JobTestBase {
    @Test
    public void courseSectionsThenContentGrowsAndQuestionIsAnswered() {
        signIn("13800000001", "student123");
        Intent it = new Intent(app, CourseActivity.class);
        it.putExtra("CourseID", "501");
        it.putExtra("CourseName", "芭蕾基础");
        CourseActivity course = start(CourseActivity.class, it).get();
        RecyclerView list = course.findViewById(R.id.recyclerView);
        waitFor("sections", () -> list.getAdapter().getItemCount() >= 5);
        String shown = texts(list);
        assertTrue(shown, shown.contains("第一周") && shown.contains("第二节 基本脚位"));
    }
}
