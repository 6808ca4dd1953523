/*
 * Covers the profile's my-comments and my-praises lists against seeded server data. Deleting a
 * comment removes its row; deleting a reply removes only the reply and keeps the comment it
 * answers. Extra comments arrive in pages of ten, and a failed load-more asks for the same page
 * again. A praised moment opens its details. Lists are read through their BaseQuickAdapter data,
 * and rows are reached after forcing a 1080×1920 layout and idling the main looper so that view
 * holders exist.
 */
package vip.uptime.c.app.modules.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.Test;

import server.Db;
import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.circleoffriends.ui.activity.DynamicDetailsActivity;
import vip.uptime.c.app.modules.user.ui.activity.MyCommentActivity;
import vip.uptime.c.app.modules.user.ui.activity.MyPraiseActivity;

public class ProfileCommentsJobTest extends JobTestBase {
    @Test
    public void myCommentsListAndDeleteOne() {
        signIn("13800000001", "student123");
        MyCommentActivity mine = open(MyCommentActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        waitFor("my comments", () -> adapter(list).getData().size() == 1);
        // Deletes the one seeded comment, 9201.
        row(list, 0).findViewById(R.id.txt_del).performClick();
        waitFor("the delete", () -> adapter(list).getData().isEmpty());
        assertNull(server.db().get("comments", "commentId", "9201"));
    }

    @Test
    public void myCommentsComeInPagesOfTen() {
        // Adds 11 comments (ids 770 to 7710, one second apart) to the one already seeded, so the
        // user has 12: a page of 10, then a page of 2.
        for (int i = 0; i < 11; i++)
            server.db().add("comments", Db.row("commentId", "77" + i, "objectId", "9101", "type", "201", "userId", "1001",
                    "content", "评论" + i, "createDate", "2024-07-01 10:00:" + (10 + i)));
        signIn("13800000001", "student123");
        MyCommentActivity mine = open(MyCommentActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        waitFor("the first page", () -> adapter(list).getData().size() == 10);
        // a load-more that can't reach the server asks for the same page the next time
        RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:1/");
        mine.onLoadMoreRequested();
        waitFor("the failed load", () -> mine.getString(R.string.message_server_connection_failed).equals(latestToast()));
        // Restores the test server before the retry.
        RetrofitUrlManager.getInstance().setGlobalDomain(server.url());
        layout(list);
        // Laying out, scrolling to the last item and laying out again reaches the end of the list,
        // which starts the adapter's load-more.
        list.scrollToPosition(adapter(list).getItemCount() - 1);
        layout(list);
        // 12 means the retry fetched the second page itself, neither skipping it nor loading a
        // page twice.
        waitFor("the second page", () -> adapter(list).getData().size() == 12);
        // With all 12 loaded, load-more is switched off.
        assertFalse(adapter(list).isLoadMoreEnable());
    }

    @Test
    public void myPraisesListAndOpenOne() {
        signIn("13800000002", "student123");
        MyPraiseActivity mine = open(MyPraiseActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        waitFor("my praises", () -> adapter(list).getData().size() == 1);
        // the praised text-only moment shows its words in its cell of the 3-column grid
        waitFor("the cell", () -> list.findViewHolderForAdapterPosition(0) != null);
        View cell = list.findViewHolderForAdapterPosition(0).itemView;
        TextView words = cell.findViewById(R.id.txt_title);
        assertEquals("今天第一次上爵士舞课，好开心！", words.getText().toString());
        // The text takes more than half the cell's width, as a text-only cell should.
        assertTrue(words.getWidth() > cell.getWidth() / 2);
        row(list, 0).findViewById(R.id.cl_content).performClick();
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(DynamicDetailsActivity.class.getName(), next.getComponent().getClassName());
        // 9101 is the moment the seeded comments point at as their objectId.
        assertEquals("9101", next.getStringExtra("dynamicId"));
    }

    @Test
    public void deletingMyReplyKeepsTheCommentItAnswers() {
        signIn("13900000001", "teacher123");
        MyCommentActivity mine = open(MyCommentActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        // The teacher's single entry is a reply to comment 9201.
        waitFor("my replies", () -> adapter(list).getData().size() == 1);
        row(list, 0).findViewById(R.id.txt_del).performClick();
        waitFor("the delete", () -> adapter(list).getData().isEmpty());
        assertNull(server.db().get("replies", "replyId", "9301"));
        assertNotNull(server.db().get("comments", "commentId", "9201"));
    }

    /**
     * Casts the list's adapter, so every list passed in must use a BaseQuickAdapter.
     */
    private static BaseQuickAdapter adapter(RecyclerView list) {
        return (BaseQuickAdapter) list.getAdapter();
    }

    private static View row(RecyclerView list, int position) {
        layout(list);
        // Only positions laid out within the 1080×1920 area have a holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layout(RecyclerView list) {
        // Exact size specs give the list a fixed size, so it can lay out its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Runs the work posted during layout, such as adapter callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
