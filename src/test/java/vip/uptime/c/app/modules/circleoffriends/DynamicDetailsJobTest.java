/*
 * Follows feed items into their details screen and checks that each action reaches the server and,
 * where the feed keeps a copy, changes the feed's data too. MainActivity stays alive throughout,
 * so its feed list can be inspected after each action on the details screens. FeedJobTest's
 * helpers open the feed and locate rows and entities by dynamicId. Dynamic 9102 belongs to another
 * user and 9101 to the signed-in one, so the same menu button reports 9102 but deletes 9101.
 */
package vip.uptime.c.app.modules.circleoffriends;

import vip.uptime.c.app.JobTestBase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vip.uptime.c.app.modules.circleoffriends.FeedJobTest.indexOf;
import static vip.uptime.c.app.modules.circleoffriends.FeedJobTest.openFeed;
import static vip.uptime.c.app.modules.circleoffriends.FeedJobTest.row;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicEntity;
import vip.uptime.c.app.modules.circleoffriends.ui.activity.DynamicDetailsActivity;
import vip.uptime.c.app.modules.studio.ui.activity.CommentDetailsActivity;
import vip.uptime.c.app.modules.welcome.ui.activity.MainActivity;

public class DynamicDetailsJobTest extends JobTestBase {

    @Test
    public void detailsCommentReplyPraiseReportAndDeleteUpdateTheFeed() {
        signIn("13800000001", "student123");
        MainActivity main = open(MainActivity.class);
        RecyclerView feed = openFeed(main);
        // Both items must be loaded before their rows can be clicked.
        waitFor("the feed", () -> indexOf(feed, "9102") >= 0 && indexOf(feed, "9101") >= 0);

        DynamicDetailsActivity details = openDetails(main, feed, "9102");
        RecyclerView comments = details.findViewById(R.id.recyclerView);
        // The title and the single seeded comment arrive from separate answers, so both are
        // polled.
        waitFor("the content and comments", () -> "本周课堂剪影".equals(text(details, R.id.tv_title)) && comments.getAdapter().getItemCount() == 1);

        // Opens the comment input dialog, which submit fills in and sends.
        details.findViewById(R.id.comment_layout).performClick();
        submit(ShadowDialog.getLatestDialog(), "拍得好");
        waitFor("the new comment", () -> comments.getAdapter().getItemCount() == 2);
        // The new comment count must reach the feed's entity, not just the details list.
        waitFor("the feed's comment count", () -> "2".equals(entity(feed, "9102").getCommentNum()));

        // Robolectric does not lay out the list by itself. Measuring it and laying it out 1080 by
        // 4000 creates the view holders that findViewHolderForAdapterPosition needs.
        comments.measure(0, 0);
        comments.layout(0, 0, 1080, 4000);
        // Tapping a comment opens its reply screen, which the test starts from the recorded
        // intent.
        comments.findViewHolderForAdapterPosition(0).itemView.performClick();
        CommentDetailsActivity reply = start(CommentDetailsActivity.class, shadowOf(details).getNextStartedActivity()).get();
        reply.findViewById(R.id.comment_layout).performClick();
        submit(ShadowDialog.getLatestDialog(), "谢谢");
        // The reply is stored under the signed-in user's id 1001.
        waitFor("the reply", () -> server.db().t("replies").stream().anyMatch(r -> r.is("content", "谢谢") && r.is("userId", "1001")));

        // Praising on the details screen must set the server's praise record and the feed entity's
        // isPraise to "1".
        details.findViewById(R.id.ckb_praise).performClick();
        waitFor("the praise", () -> server.db().praised("1001", "9102") && "1".equals(entity(feed, "9102").getIsPraise()));

        // On another user's dynamic this button leads to a report confirmation.
        details.findViewById(R.id.txt_jubao).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor("the report", () -> server.db().t("reports").stream().anyMatch(r -> r.is("objectId", "9102")));

        // 9101 is the signed-in user's own dynamic, so the same button and confirmation delete it.
        DynamicDetailsActivity own = openDetails(main, feed, "9101");
        waitFor("the own dynamic", () -> text(own, R.id.tv_title).contains("爵士舞"));
        own.findViewById(R.id.txt_jubao).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Deleting closes the details screen and removes the item from the feed. The server keeps
        // the row and only marks it deleted.
        waitFor("the delete", () -> own.isFinishing() && indexOf(feed, "9101") < 0);
        assertTrue(server.db().get("dynamics", "dynamicId", "9101").is("deleted", "1"));
    }

    /**
     * Clicks the row's title, checks that the recorded intent carries the id, and starts the
     * details screen from that intent.
     */
    private DynamicDetailsActivity openDetails(MainActivity main, RecyclerView feed, String dynamicId) {
        row(feed, dynamicId).findViewById(R.id.tv_title).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(dynamicId, intent.getStringExtra("dynamicId"));
        return start(DynamicDetailsActivity.class, intent).get();
    }

    /**
     * Puts the text into the comment dialog's input and taps send. It works on any dialog that has
     * these two views.
     */
    private static void submit(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.et_comment)).setText(text);
        dialog.findViewById(R.id.tv_sub_comment).performClick();
    }

    /**
     * indexOf returns -1 when the item is absent, so get throws. Only call this once the item is
     * known to be in the feed.
     */
    private static DynamicEntity entity(RecyclerView feed, String dynamicId) {
        return (DynamicEntity) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) feed.getAdapter()).getData().get(indexOf(feed, dynamicId));
    }

    /**
     * Reads a TextView's current text as a String, for comparison in polls.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
