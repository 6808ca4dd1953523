/*
 * Hands in a video homework from its screen as a signed-in student, and checks that submitting
 * with nothing chosen is refused. The course comes from the timetable screen that the course row
 * opens, and the video comes from a gallery result built by hand. A first submit against an
 * unreachable host must fail on the cover upload before a second one goes through. The upload
 * service is then built and started by hand, and the test waits for a row in the server's homework
 * table and reads back its stored video and cover over HTTP.
 */
package vip.uptime.c.app.modules.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import server.Db;
import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.add.ui.activity.HomeworkSubmitActivity;
import vip.uptime.c.app.modules.studio.ui.activity.TimetableActivity;
import vip.uptime.c.app.upload.TencentUploadService;

public class HomeworkSubmitJobTest extends JobTestBase {

    /** A short video file the picker hands back, with the length and first frame a player reads. */
    private File video() throws IOException {
        File f = new File(app.getCacheDir(), "dance.mp4");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // 4096 zero bytes, the size later expected in the store.
            out.write(new byte[4096]);
        }
        // A 12000 ms duration and one frame at 1 microsecond are what the screen's player reads.
        ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        ShadowMediaMetadataRetriever.addFrame(f.getPath(), 1, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        return f;
    }

    /** Picks the first lesson of the timetable the course row opens, and hands the choice back. */
    private void pickCourse(HomeworkSubmitActivity hw) {
        click(hw.findViewById(R.id.ll_select_course));
        Intent asked = shadowOf(hw).getNextStartedActivity();
        TimetableActivity tt = start(TimetableActivity.class, asked).get();
        // The lesson list is null until the pager has an adapter, and empty until the lessons
        // arrive.
        waitFor("the lessons", () -> lessons(tt) != null && lessons(tt).getChildCount() > 0);
        click(lessons(tt).getChildAt(0));
        // Choosing a lesson must finish the timetable with a result.
        assertTrue(tt.isFinishing());
        // The timetable was built apart, so its result is handed back by hand.
        shadowOf(hw).receiveResult(asked, shadowOf(tt).getResultCode(), shadowOf(tt).getResultIntent());
    }

    private static RecyclerView lessons(TimetableActivity tt) {
        ViewPager pager = tt.findViewById(R.id.viewpager);
        // findViewById on the pager searches its pages and returns the first list found.
        View page = pager.getAdapter() == null ? null : pager.findViewById(R.id.recyclerView);
        return (RecyclerView) page;
    }

    /** Size of an object in the back-end's object store. */
    private int stored(String key) throws IOException {
        try (InputStream in = new URL(server.url() + "cos" + key).openStream()) {
            // Counts the bytes read back, so the 4096-byte video reads as 4096.
            return in.readAllBytes().length;
        }
    }

    @Test
    public void handingInUploadsCoverAndVideoAndCreatesTheHomework() throws IOException {
        signIn("13800000001", "student123");
        HomeworkSubmitActivity hw = open(HomeworkSubmitActivity.class);
        pickCourse(hw);
        String course = ((TextView) hw.findViewById(R.id.txt_course_sel)).getText().toString();
        // The chosen course label must not be empty, and the label is the message if it is.
        assertTrue(course, course.length() > 0);

        RecyclerView grid = hw.findViewById(R.id.recyclerView);
        // The first child of the grid's first cell is the add control.
        click(((ViewGroup) grid.getChildAt(0)).getChildAt(0));
        Intent pick = shadowOf(hw).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A single video comes back as the intent's data Uri, not as a ClipData.
        shadowOf(hw).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video())));
        // The cover control shows once a video is chosen.
        assertEquals(View.VISIBLE, hw.findViewById(R.id.iv_CoverDiy).getVisibility());

        // the object store can't be reached: the submit ends with a message, the next one goes through
        RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:1/");
        shadowOf(hw).clickMenuItem(R.id.action_submit);
        waitFor("the failed cover upload", () -> "封面上传失败".equals(latestToast()));
        assertFalse(hw.isFinishing());
        RetrofitUrlManager.getInstance().setGlobalDomain(server.url());
        shadowOf(hw).clickMenuItem(R.id.action_submit);
        // peekNextStartedService does not take the intent off the queue, so the next line can
        // still get it.
        waitFor("the upload to start", () -> shadowOf(app).peekNextStartedService() != null);
        Intent upload = shadowOf(app).getNextStartedService();
        Robolectric.buildService(TencentUploadService.class, upload).create().startCommand(0, 1);
        waitFor("the homework", () -> !server.db().t("homework").isEmpty());
        Db.Row h = server.db().t("homework").get(0);
        // The homework must belong to user 1001, the signed-in student.
        assertEquals("1001", h.s("userId"));
        assertTrue(h.s("videoUrl"), h.s("videoUrl").startsWith("/kcd/video/"));
        // The stored video must match the 4096 bytes written, and the cover must not be empty.
        assertEquals(4096, stored(h.s("videoUrl")));
        assertTrue(stored(h.s("videoImage")) > 0);
        assertEquals("MP4", h.s("format"));
    }

    @Test
    public void nothingChosenIsRefused() {
        signIn("13800000001", "student123");
        HomeworkSubmitActivity hw = open(HomeworkSubmitActivity.class);
        shadowOf(hw).clickMenuItem(R.id.action_submit);
        // Without a course, submit shows the course prompt and sends nothing.
        assertEquals("请选择课程", latestToast());
        assertTrue(server.db().t("homework").isEmpty());
    }
}
