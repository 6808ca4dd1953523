/*
 * Drives the discussion screen of a course section with text, image and video comments, and the
 * paging of older comments. The helpers scroll rows into view, write small JPEG files and feed a
 * file back as the result of the screen's pick intent, so each attachment path runs without a real
 * picker. Uploads go to the test server's object store path. The video path also needs metadata
 * registered on the retriever shadow and an upload service run by hand. The second test seeds
 * twelve comments and checks their order and paging.
 */
package vip.uptime.c.app.modules.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.Db;
import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.studio.ui.activity.CourseDetailsActivity;
import vip.uptime.c.app.modules.studio.ui.activity.CourseDetailsCommentActivity;
import vip.uptime.c.app.modules.studio.ui.activity.CourseDetailsCommentVideoActivity;
import vip.uptime.c.app.upload.TencentUploadService;

public class CourseDiscussionJobTest extends JobTestBase {

    private View row(RecyclerView list, int position) {
        // Scrolling first makes the RecyclerView bind the row, since only laid-out positions have
        // view holders.
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private File picture(String name) throws Exception {
        File f = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A 300x200 ARGB image is compressed at quality 90; the same bytes are written
            // whatever the extension, so a .mp4 name holds a JPEG.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    private void pick(Activity screen, File file) {
        click(screen.findViewById(R.id.iv_sel_MultiMedia));
        // The pick must be a startActivityForResult with GET_CONTENT; receiveResult then delivers
        // the file URI as a picker would.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void commentsArePostedAsTextImageAndVideoAndTheCountGoesBack() throws Exception {
        signIn("13800000001", "student123");
        Intent it = new Intent(app, CourseDetailsActivity.class);
        it.putExtra("SectionId", "5011");
        it.putExtra("SectionName", "第一节 基本手位");
        CourseDetailsActivity details = start(CourseDetailsActivity.class, it).get();
        RecyclerView items = details.findViewById(R.id.recyclerView);
        waitFor("the first item", () -> items.getAdapter().getItemCount() == 1);
        // A long press on the first item's layout opens a dialog whose discuss entry starts the
        // comment screen.
        row(items, 0).findViewById(R.id.linearLayout).performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.tv_disuss).performClick();
        CourseDetailsCommentActivity talk = start(CourseDetailsCommentActivity.class, shadowOf(details).getNextStartedActivity()).get();
        RecyclerView list = talk.findViewById(R.id.recyclerView);

        ((EditText) talk.findViewById(R.id.et_comment)).setText("一位手要放松肩膀");
        talk.findViewById(R.id.tv_sub_comment).performClick();
        waitFor("the text comment", () -> count(list) == 1);
        assertEquals("讨论（1）", ((TextView) talk.findViewById(R.id.toolbar_title)).getText().toString());
        // The details screen's comment count for that item also moves to 1.
        waitFor("the count on the item", () -> "1".equals(((TextView) row(items, 0).findViewById(R.id.tv_comment)).getText().toString()));

        // the object store can't be reached: no comment is made, the next picture goes through
        RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:1/");
        pick(talk, picture("hand.jpg"));
        waitFor("the failed upload", () -> "图片上传失败".equals(latestToast()));
        RetrofitUrlManager.getInstance().setGlobalDomain(server.url());
        pick(talk, picture("hand.jpg"));
        waitFor("the image comment", () -> count(list) == 2);
        // The stored comment of an image comment (type 102) is its object key, and the server
        // serves the file under cos plus that key.
        String key = server.db().where("contentComments", "type", "102").get(0).s("comment");
        assertEquals(200, ((HttpURLConnection) new URL(server.url() + "cos" + key).openConnection()).getResponseCode());
        // Clearing the queue makes the next getNextStartedActivity return only what the image tap
        // starts.
        shadowOf(talk).clearNextStartedActivities();
        click(row(list, 1).findViewById(R.id.image));
        assertTrue(shadowOf(talk).getNextStartedActivity().getData().getPath().endsWith(key));
        shadowOf(talk).clearNextStartedActivities();

        pick(talk, picture("still.mp4"));
        // No metadata is registered for this file's path, so the video is rejected.
        assertEquals("视频处理失败", latestToast());

        File video = picture("clip.mp4");
        // Registering a 5000 ms duration and a 320x180 frame for the path lets the retriever treat
        // the JPEG file as a video.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getPath()), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video.getPath()), 1, Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888));
        pick(talk, video);
        Intent[] upload = new Intent[1];
        // getNextStartedService consumes entries, so each check polls one into upload[0]; only an
        // intent for TencentUploadService ends the wait.
        waitFor("the upload service", () -> (upload[0] = shadowOf(talk).getNextStartedService()) != null
                && TencentUploadService.class.getName().equals(upload[0].getComponent().getClassName()));
        // Robolectric records started services without running them, so the service is built and
        // started here with that intent.
        Robolectric.buildService(TencentUploadService.class, upload[0]).create().startCommand(0, 1);
        waitFor("the video comment", () -> count(list) == 3);
        // Row 0 still holds the first, text comment, so new comments go below it.
        assertTrue(texts(row(list, 0)).contains("一位手要放松肩膀"));
        assertEquals("讨论（3）", ((TextView) talk.findViewById(R.id.toolbar_title)).getText().toString());

        // Every data source reports 5000 ms, letting the player start.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        row(list, 2).findViewById(R.id.image_video).performClick();
        Intent play = shadowOf(talk).getNextStartedActivity();
        assertTrue(play.getStringExtra("path").endsWith(".mp4"));
        CourseDetailsCommentVideoActivity player = start(CourseDetailsCommentVideoActivity.class, play).get();
        // Jzvd keeps the current player in a static field, read here once the player activity
        // runs.
        waitFor("the comment video to play", () -> Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.state == Jzvd.STATE_PLAYING);
    }

    @Test
    public void discussionOpensOnTheNewestPageAndFetchesOlderOnesAbove() {
        // Dates step one minute per comment, from 10:01 to 10:12, and all belong to content 50111
        // in section 5011.
        for (int i = 1; i <= 12; i++) {
            server.db().add("contentComments", Db.row("id", "cc" + i, "contentId", "50111", "sectionId", "5011", "userId", "1002",
                    "type", "101", "comment", "第" + i + "条", "createDate", String.format("2024-06-01 10:%02d:00", i)));
        }
        signIn("13800000001", "student123");
        Intent it = new Intent(app, CourseDetailsCommentActivity.class);
        it.putExtra("sectionId", "5011");
        it.putExtra("contentId", "50111");
        it.putExtra("commentCount", "12");
        it.putExtra("position", 0);
        CourseDetailsCommentActivity talk = start(CourseDetailsCommentActivity.class, it).get();
        RecyclerView list = talk.findViewById(R.id.recyclerView);
        // At least two rows come from the newest page before older ones are fetched.
        waitFor("the newest page", () -> count(list) >= 2);
        // The scroll sits inside the condition, so each check pulls the list back to the top until
        // all 12 are loaded.
        waitFor("the older page above it", () -> {
            list.scrollToPosition(0);
            return count(list) == 12;
        });
        // Oldest first: row 0 is comment 1 and row 11 is comment 12.
        assertTrue(texts(row(list, 0)).contains("第1条"));
        assertTrue(texts(row(list, 11)).contains("第12条"));
    }
}
