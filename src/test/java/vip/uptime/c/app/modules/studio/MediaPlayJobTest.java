package vip.uptime.c.app.modules.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vip.uptime.c.app.modules.studio.StudentJobTest.count;
import static vip.uptime.c.app.modules.studio.StudentJobTest.row;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.studio.ui.activity.MediaPlayActivity;

public class MediaPlayJobTest extends JobTestBase {

    private MediaPlayActivity openVideo() {
        Intent it = new Intent(app, MediaPlayActivity.class);
        it.putExtra("ObjectId", "9001");
        it.putExtra("VideoCCID", server.url() + "cos/seed/video/9001.mp4");
        it.putExtra("VideoType", "1");
        it.putExtra("ModuleType", "101");
        return start(MediaPlayActivity.class, it).get();
    }

    @Test
    public void videoPlaysAboveItsCommentsThatTakeACommentPraiseAndFollow() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        signIn("13800000002", "student123");
        MediaPlayActivity play = openVideo();
        waitFor("the video to play", () -> Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.state == Jzvd.STATE_PLAYING);
        RecyclerView comments = play.findViewById(R.id.recyclerView);
        waitFor("the comments", () -> comments != null && comments.getAdapter() != null);
        int before = count(comments);

        play.findViewById(R.id.comment_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("跳得真好");
        dialog.findViewById(R.id.tv_sub_comment).performClick();
        waitFor("the new comment", () -> count(comments) == before + 1);

        play.findViewById(R.id.ckb_praise).performClick();
        waitFor("the praise", () -> server.db().where("praises", p -> p.is("userId", "1002") && p.is("objectId", "9001")).size() == 1);
        play.findViewById(R.id.cbk_follow).performClick();
        waitFor("the follow", () -> server.db().follows("1002", "2001"));
    }
}
