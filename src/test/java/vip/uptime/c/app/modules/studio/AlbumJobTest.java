/*
 * Opens the album grid for the signed-in student and checks that tapping a picture starts a VIEW
 * intent for a file under the test server's cos/ path.
 */
package vip.uptime.c.app.modules.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vip.uptime.c.app.modules.studio.StudentJobTest.row;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.studio.ui.activity.AlbumActivity;

public class AlbumJobTest extends JobTestBase {
    @Test
    public void albumGridOpensThePreviewOfAPicture() {
        signIn("13800000001", "student123");
        AlbumActivity album = open(AlbumActivity.class);
        RecyclerView grid = album.findViewById(R.id.recyclerView);
        waitFor("the albums", () -> count(grid) > 0);
        // row is the helper from StudentJobTest; cell 1, the second one, is tapped.
        row(grid, 1).performClick();
        Intent preview = shadowOf(album).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        assertTrue(preview.getData().toString(), preview.getData().toString().startsWith(server.url() + "cos/"));
    }
}
