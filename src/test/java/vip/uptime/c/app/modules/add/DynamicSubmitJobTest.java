/*
 * Drives the post composer as a signed-in student through three jobs: posting pictures with a
 * chosen visibility, posting a video with a frame as cover, and leaving with a draft. A screen
 * opened by a click is taken from the intent Robolectric recorded and started through the base
 * class, so teardown destroys it. Results between screens are passed back by hand with
 * receiveResult. Checks read the server's rows through its db and probe its object store over
 * HTTP. The helpers write media files into the app cache and answer the gallery request the screen
 * sends.
 */
package vip.uptime.c.app.modules.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static vip.uptime.c.app.modules.circleoffriends.FeedJobTest.indexOf;
import static vip.uptime.c.app.modules.circleoffriends.FeedJobTest.openFeed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import server.Db;
import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.add.ui.activity.CoverDiyActivity;
import vip.uptime.c.app.modules.add.ui.activity.DynamicPermissionActivity;
import vip.uptime.c.app.modules.add.ui.activity.DynamicSubmitActivity;
import vip.uptime.c.app.modules.welcome.ui.activity.MainActivity;
import vip.uptime.c.app.upload.TencentUploadService;

public class DynamicSubmitJobTest extends JobTestBase {

    @Test
    public void picturesWithAVisibilityArePostedAndShowInTheFeed() throws IOException {
        signIn("13800000001", "student123");
        MainActivity main = open(MainActivity.class);
        RecyclerView feed = openFeed(main);
        // Row 9101 is in the feed before anything is posted, so finding it shows the feed has
        // loaded.
        waitFor("the feed", () -> indexOf(feed, "9101") >= 0);
        // The composer opens from the toolbar image of the fragment tagged with the second bottom
        // button's id.
        main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.widget_main_btn_2)).getView().findViewById(R.id.toolbar_img).performClick();
        // getNextStartedActivity takes the recorded intent off the queue.
        DynamicSubmitActivity submit = start(DynamicSubmitActivity.class, shadowOf(main).getNextStartedActivity()).get();

        ((EditText) submit.findViewById(R.id.edit_content)).setText("新照片");
        submit.findViewById(R.id.tv_Permission).performClick();
        DynamicPermissionActivity permission = start(DynamicPermissionActivity.class, shadowOf(submit).getNextStartedActivity()).get();
        // The label is read straight after the row click, with no looper run in between.
        permission.findViewById(R.id.rl_2).performClick();
        assertEquals("仅当前圈子可见", ((TextView) submit.findViewById(R.id.tv_Permission)).getText().toString());
        // Two pictures come back in one ClipData, as a multiple pick.
        pick(submit, picture("a.jpg"), picture("b.jpg"));

        // Runs the work the pick posted before release is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        submit.findViewById(R.id.tv_action_release).performClick();
        // Success means the screen finishing and the success toast.
        waitFor("the post", () -> submit.isFinishing() && "动态发布成功".equals(latestToast()));
        Db.Row posted = posted("新照片");
        // Picture posts carry type 202, and the chosen row gives visibility 2.
        assertEquals("202", posted.s("dynamicType"));
        assertEquals("2", posted.s("visible"));
        // dynamicPicture holds comma-separated keys, and each must answer 200 from the store.
        for (String key : posted.s("dynamicPicture").split(",")) assertEquals(200, get(key));
        // The new post must be first in the feed opened earlier.
        waitFor("the feed with the post", () -> indexOf(feed, posted.s("dynamicId")) == 0);
    }

    @Test
    public void videoWithAFrameAsCoverIsUploadedByTheServiceAndPosted() throws IOException {
        signIn("13800000001", "student123");
        // 4096 zero bytes are enough because the shadow retriever supplies the metadata.
        File video = file("clip.mp4", new byte[4096]);
        Bitmap frame = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        // Sets a duration of 10000 ms.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        // Times are in microseconds. -1 is the time a retriever uses when asked for a frame with
        // no time, and the rest run every 2 s from 0 to 8 s.
        for (long us : new long[]{-1, 0, 2000000, 4000000, 6000000, 8000000}) ShadowMediaMetadataRetriever.addFrame(video.getPath(), us, frame);
        DynamicSubmitActivity submit = open(DynamicSubmitActivity.class);
        pick(submit, video);

        submit.findViewById(R.id.ll_CoverDiy).performClick();
        Intent coverIntent = shadowOf(submit).getNextStartedActivityForResult().intent;
        CoverDiyActivity cover = start(CoverDiyActivity.class, coverIntent).get();
        RecyclerView frames = cover.findViewById(R.id.recyclerView);
        // The cover screen fills its frame list off the main thread, so the test waits for five
        // entries.
        waitFor("the frames", () -> frames.getAdapter().getItemCount() == 5);
        shadowOf(cover).clickMenuItem(R.id.action_confirm);
        // The cover screen was built apart from the composer, so its result code and intent are
        // handed back by hand.
        shadowOf(submit).receiveResult(coverIntent, shadowOf(cover).getResultCode(), shadowOf(cover).getResultIntent());

        ((EditText) submit.findViewById(R.id.edit_content)).setText("新视频");
        // the object store can't be reached: the submit ends with a message, the next one goes through
        RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:1/");
        submit.findViewById(R.id.tv_action_release).performClick();
        waitFor("the failed cover upload", () -> "封面上传失败".equals(latestToast()));
        // After the failed cover upload the screen stays open, so release can be tried again.
        assertFalse(submit.isFinishing());
        // Points requests back at the server for the second try.
        RetrofitUrlManager.getInstance().setGlobalDomain(server.url());
        submit.findViewById(R.id.tv_action_release).performClick();
        // The composer finishes once it has handed the upload to the service.
        waitFor("the upload service", () -> submit.isFinishing());
        Intent upload = shadowOf(app).getNextStartedService();
        assertEquals(TencentUploadService.class.getName(), upload.getComponent().getClassName());
        // Robolectric does not run a started service by itself, so the service is built and given
        // start id 1 here.
        Robolectric.buildService(TencentUploadService.class, upload).create().startCommand(0, 1);
        waitFor("the video post", () -> !server.db().where("dynamics", d -> "新视频".equals(d.s("dynamicWords"))).isEmpty());
        Db.Row posted = posted("新视频");
        assertEquals("203", posted.s("dynamicType"));
        // The video post must have type 203 and format MP4, and both its video key and cover key
        // must answer 200.
        assertEquals("MP4", posted.s("format"));
        assertEquals(200, get(posted.s("dynamicVideo")));
        assertEquals(200, get(posted.s("dynamicPicture")));
    }

    @Test
    public void anEmptyPostIsRefusedAndADraftIsKeptAndRestored() throws IOException {
        signIn("13800000001", "student123");
        DynamicSubmitActivity submit = open(DynamicSubmitActivity.class);
        submit.findViewById(R.id.tv_action_release).performClick();
        // An empty post neither finishes the screen nor is sent.
        assertFalse(submit.isFinishing());

        ((EditText) submit.findViewById(R.id.edit_content)).setText("草稿");
        pick(submit, picture("c.jpg"));
        // Back on a filled composer asks through a dialog, whose positive button leads to leaving.
        submit.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("leaving", submit::isFinishing);

        DynamicSubmitActivity again = open(DynamicSubmitActivity.class);
        // The reopened screen restores the text and two grid items: the one picture plus the add
        // cell that pick clicks.
        assertEquals("草稿", ((EditText) again.findViewById(R.id.edit_content)).getText().toString());
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // The draft stays on the device, so the server has no row with its text.
        assertEquals(0, server.db().where("dynamics", d -> "草稿".equals(d.s("dynamicWords"))).size());
    }

    /** Answers the gallery pick the page asks for with the files, as the system picker does. */
    private void pick(Activity page, File... files) {
        // Measuring with 0 specs and laying out at 1080 by 1080 gives the grid views to click.
        RecyclerView grid = page.findViewById(R.id.recyclerView);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1080);
        // The last adapter position is the add cell.
        View add = grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView;
        ((android.view.ViewGroup) add).getChildAt(0).performClick();
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        // The screen must ask through ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // The first file starts the ClipData, and the rest are added after it in order.
        ClipData clip = ClipData.newRawUri("media", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        Intent data = new Intent();
        data.setClipData(clip);
        // RESULT_OK with the clip is what the screen reads as a pick.
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, data);
    }

    private File picture(String name) throws IOException {
        File f = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A 20 by 20 JPEG at quality 90 gives a real image file.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    private File file(String name, byte[] bytes) throws IOException {
        File f = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }

    private Db.Row posted(String words) {
        List<Db.Row> rows = server.db().where("dynamics", d -> words.equals(d.s("dynamicWords")));
        // Exactly one row must carry the text, so a duplicate post fails the test.
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    /** HTTP status of the object store's copy of an uploaded key. */
    private int get(String key) throws IOException {
        // Keys begin with "/" and are appended after "cos". Only the status code is read.
        return ((HttpURLConnection) new URL(server.url() + "cos" + key).openConnection()).getResponseCode();
    }
}
