/*
 * These Robolectric tests drive the video player screen against the test backend, with a student
 * signed in. openVideo prepares the network and the launch intent. commentList waits until the
 * comment fragment's list is ready, and submit types into the comment dialog and sends it. The
 * tests post, reply to, delete and report comments, and they praise, follow, share, loop, mirror
 * and swap in the VR fragment. Each result is checked in the UI and in server.db(). Every test
 * sets ShadowMediaPlayer's media info before opening the player, so that the player can prepare
 * and reach its playing state.
 */
package vip.uptime.c.app.modules.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vip.uptime.c.app.modules.studio.StudentJobTest.row;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.Db;
import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.studio.ui.activity.CommentDetailsActivity;
import vip.uptime.c.app.modules.studio.ui.activity.MediaPlayActivity;
import vip.uptime.c.app.modules.studio.ui.fragment.VRMediaPlayFragment;

public class MediaPlayJobTest extends JobTestBase {

    /**
     * Starts the player screen for object 9001 with module type 101, the same objectId and type
     * that the praise, report and seeded comment rows below use.
     */
    private MediaPlayActivity openVideo() {
        // CURRENT_JZVD is a static field and can outlive an earlier test, so it is cleared here.
        // The waits that follow then only pass once this screen's own player is current and
        // playing.
        Jzvd.CURRENT_JZVD = null;
        // On Wi-Fi: on mobile data (Robolectric's default) the player pauses to ask first.
        android.net.ConnectivityManager network = app.getSystemService(android.net.ConnectivityManager.class);
        shadowOf(network).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        // The VideoCCID extra points at the test server's own video path, so the player loads its
        // source from that server.
        Intent it = new Intent(app, MediaPlayActivity.class);
        it.putExtra("ObjectId", "9001");
        it.putExtra("VideoCCID", server.url() + "cos/seed/video/9001.mp4");
        it.putExtra("VideoType", "1");
        it.putExtra("ModuleType", "101");
        // Robolectric does not launch activities by itself, so the test's start helper brings the
        // screen up, and get() returns the live activity.
        return start(MediaPlayActivity.class, it).get();
    }

    @Test
    public void videoPlaysAboveItsCommentsThatTakeACommentPraiseAndFollow() {
        // MediaInfo(60000, 0) gives every data source a duration of 60 000 ms and no preparation
        // delay, so the shadow player prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        signIn("13800000002", "student123");
        MediaPlayActivity play = openVideo();
        waitFor("the video to play", () -> Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.state == Jzvd.STATE_PLAYING);
        RecyclerView comments = commentList(play);
        // Stores the current count, so the check below only needs the list to be exactly one
        // larger, whatever comments already exist.
        int before = count(comments);

        play.findViewById(R.id.comment_layout).performClick();
        // The latest dialog is the comment input that the click on comment_layout has just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("跳得真好");
        dialog.findViewById(R.id.tv_sub_comment).performClick();
        waitFor("the new comment", () -> count(comments) == before + 1);

        play.findViewById(R.id.ckb_praise).performClick();
        // Exactly one praise row for user 1002 on object 9001 is expected, so a duplicate row
        // would also fail this wait.
        waitFor("the praise", () -> server.db().where("praises", p -> p.is("userId", "1002") && p.is("objectId", "9001")).size() == 1);
        play.findViewById(R.id.cbk_follow).performClick();
        // The follow has to show up both as a stored relation from 1002 to 2001 and as the latest
        // toast.
        waitFor("the follow", () -> server.db().follows("1002", "2001") && "关注成功".equals(latestToast()));
        play.findViewById(R.id.img_share).performClick();
        // Picks tv_share_wx in the share dialog. The test environment has no app installed for it,
        // so the expected answer is the "share failed, app not installed" toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wx).performClick();
        waitFor("the share's answer", () -> "分享失败，没有安装应用".equals(latestToast()));
    }

    /** The comment list, once the comment fragment is in place. */
    private RecyclerView commentList(MediaPlayActivity play) {
        // The comment fragment arrives after the activity starts, so the wait needs both the view
        // and its adapter before the list can be counted.
        waitFor("the comments", () -> play.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) play.findViewById(R.id.recyclerView)).getAdapter() != null);
        return play.findViewById(R.id.recyclerView);
    }

    /**
     * Fills the dialog's comment box and presses its send view. The reply and comment flows both
     * use this same dialog layout.
     */
    private void submit(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.et_comment)).setText(text);
        dialog.findViewById(R.id.tv_sub_comment).performClick();
    }

    @Test
    public void ownCommentTakesAReplyAndIsDeletedWhileLoopAndMirrorWork() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        signIn("13800000002", "student123");
        MediaPlayActivity play = openVideo();
        RecyclerView comments = commentList(play);
        int before = count(comments);
        play.findViewById(R.id.comment_layout).performClick();
        submit(ShadowDialog.getLatestDialog(), "我的评论");
        waitFor("my comment", () -> count(comments) == before + 1);

        play.findViewById(R.id.ckb_loop).performClick();
        // The loop progress bar is checked without waiting, so the click on ckb_loop must show it
        // synchronously.
        assertEquals(View.VISIBLE, play.findViewById(R.id.skbLoopProgress).getVisibility());
        waitFor("the video to play", () -> Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.state == Jzvd.STATE_PLAYING);
        // btn_click mirrors the video. The texture view's transform then has MSCALE_X at exactly
        // -1 (tolerance 0), which is a horizontal flip.
        play.findViewById(R.id.btn_click).performClick();
        android.graphics.Matrix m = Jzvd.CURRENT_JZVD.textureView.getTransform(null);
        float[] v = new float[9];
        m.getValues(v);
        assertEquals(-1f, v[android.graphics.Matrix.MSCALE_X], 0f);

        // The list sits below the player, outside the small test screen: its item click is made directly.
        BaseQuickAdapter adapter = (BaseQuickAdapter) comments.getAdapter();
        // Position 0 has to be the comment just posted. The details screen it opens is the one
        // whose delete later removes that comment.
        adapter.getOnItemClickListener().onItemClick(adapter, comments, 0);
        // The player only records the start, so the details screen is started by hand from the
        // recorded intent.
        Intent it = shadowOf(play).getNextStartedActivity();
        CommentDetailsActivity details = start(CommentDetailsActivity.class, it).get();
        details.findViewById(R.id.comment_layout).performClick();
        submit(ShadowDialog.getLatestDialog(), "补充一句");
        waitFor("the reply", () -> server.db().where("replies", "content", "补充一句").size() == 1);
        // On the user's own comment, tv_jubao followed by tv_confirm deletes it. The wait then
        // needs the details screen to finish, the row to leave the db, and the player's list to
        // drop back to its earlier count.
        details.findViewById(R.id.tv_jubao).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor("the comment to go", () -> details.isFinishing());
        assertEquals(0, server.db().where("comments", "content", "我的评论").size());
        waitFor("the list without it", () -> count(comments) == before);
    }

    @Test
    public void anotherUsersCommentIsReportedOnceOnly() {
        // Seeds a comment by user 1001 on object 9001 with type 101, so the signed-in user 1002
        // sees someone else's comment.
        server.db().add("comments", Db.row("commentId", "c1", "objectId", "9001", "type", "101", "userId", "1001",
                "content", "老师辛苦了", "createDate", "2024-06-02 10:00:00"));
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        signIn("13800000002", "student123");
        MediaPlayActivity play = openVideo();
        RecyclerView comments = commentList(play);
        waitFor("the comment", () -> count(comments) == 1);
        BaseQuickAdapter adapter = (BaseQuickAdapter) comments.getAdapter();
        // The row's report button, clicked as the list (offscreen here) would report it.
        View report = new View(play);
        report.setId(R.id.tv_jubao);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, report, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor("the report", () -> server.db().where("reports", "objectId", "c1").size() == 1);
        // The same report is made a second time. It must be refused with the "already reported"
        // toast, and the report table must still hold one row.
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, report, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor("the second report refused", () -> "您已举报过".equals(latestToast()));
        assertEquals(1, server.db().where("reports", "objectId", "c1").size());
    }

    @Test
    public void vrPlayerOpensInThePlayersPlace() {
        // No screen of the app adds the VR fragment: it is put where MediaPlayActivity puts its player.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        signIn("13800000002", "student123");
        MediaPlayActivity play = openVideo();
        waitFor("the video to play", () -> Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.state == Jzvd.STATE_PLAYING);
        // The fragment replaces the contents of R.id.video. commitNow adds it at once, and idling
        // the main looper lets it reach the resumed state before the asserts.
        VRMediaPlayFragment vr = new VRMediaPlayFragment();
        play.getSupportFragmentManager().beginTransaction().replace(R.id.video, vr).commitNow();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(vr.isResumed());
        assertTrue(vr.getView().isShown());
    }
}
