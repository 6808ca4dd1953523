/*
 * Opens a course video screen for video 9011 of course 501 and checks that its title and three
 * sections load. It then checks that confirming the report dialog stores one report by user 1001
 * for that video.
 */
package vip.uptime.c.app.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.home.ui.activity.OnlineCourseVideoActivity;

public class OnlineCourseVideoJobTest extends JobTestBase {
    @Test
    public void courseVideoShowsItsDetailsAndSectionsAndCanBeReported() {
        signIn("13800000001", "student123");
        Intent intent = new Intent(app, OnlineCourseVideoActivity.class)
                .putExtra("ObjectId", "9011").putExtra("moduleType", "102").putExtra("CourseId", "501");
        OnlineCourseVideoActivity video = start(OnlineCourseVideoActivity.class, intent).get();
        TextView title = video.findViewById(R.id.tv_title);
        RecyclerView sections = video.findViewById(R.id.recyclerView);
        // The title and the section count are checked together, so the wait ends only once both
        // have loaded.
        waitFor("the video and its sections", () -> "基本手位".equals(title.getText().toString())
                && sections.getAdapter().getItemCount() == 3);
        // Each section row shows its name and its duration on consecutive lines.
        assertTrue(texts(sections).contains("基本手位\n12:30"));

        video.findViewById(R.id.btn_report).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The report row is written only after the dialog's confirm button is pressed, so the wait
        // polls the server table.
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitFor("the report", () -> server.db().where("reports", "userId", "1001").size() == 1);
        assertEquals("9011", server.db().t("reports").get(0).s("objectId"));
    }
}
