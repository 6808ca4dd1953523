/*
 * Checks the moments notices end to end. The feed's header row shows the unread count, tapping it
 * opens the unread list and marks those notices read, and the list opened with the MomentsList
 * flag pages through the whole history and can clear it. The clear must delete every moments
 * notice of user 1001 on the server, not just empty the list.
 */
package vip.uptime.c.app.modules.circleoffriends;

import vip.uptime.c.app.JobTestBase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vip.uptime.c.app.modules.circleoffriends.FeedJobTest.openFeed;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Db;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.circleoffriends.ui.activity.DynamicMessageListActivity;
import vip.uptime.c.app.modules.welcome.ui.activity.MainActivity;

public class DynamicMessageJobTest extends JobTestBase {

    @Test
    public void unreadMessagesThenPagedHistoryThenClear() {
        signIn("13800000001", "student123");
        MainActivity main = open(MainActivity.class);
        RecyclerView feed = openFeed(main);
        // The header text includes the unread count, which is 1 in the seed data.
        waitFor("the unread header", () -> texts(feed).contains("1条新消息"));
        // The view holder at adapter position 0, the header row, only exists once the list is laid
        // out.
        layOutTall(feed);
        ((ViewGroup) feed.findViewHolderForAdapterPosition(0).itemView).getChildAt(0).performClick();
        // Starts the unread list from the intent the header click recorded.
        DynamicMessageListActivity unread = start(DynamicMessageListActivity.class, shadowOf(main).getNextStartedActivity()).get();
        RecyclerView unreadList = unread.findViewById(R.id.recyclerView);
        waitFor("the unread message", () -> texts(unreadList).contains("赞了你的动态"));
        // Opening the unread list marks the seeded notice read on the server.
        assertTrue(server.db().get("notices", "noticeId", "9602").is("isRead", "1"));

        // Adds 11 read notices to the seeded one, 12 in all. With pages of 10, the history shows
        // 10 first and reaches 12 after loading more.
        for (int i = 0; i < 11; i++) {
            server.db().add("notices", Db.row("noticeId", "88" + i, "userId", "1001", "kind", "moments", "sendUserId", "1002",
                    "title", "评论", "content", "评论" + i, "moduleType", "201", "moduleId", "9101", "isRead", "1", "createDate", "2024-07-01 10:00:00"));
        }
        Intent intent = new Intent(app, DynamicMessageListActivity.class).putExtra("MomentsList", true);
        DynamicMessageListActivity history = start(DynamicMessageListActivity.class, intent).get();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        waitFor("the first page", () -> adapterSize(list) == 10);
        // Laying out the full list brings its end into view, which triggers loading the next page.
        layOutTall(list);
        waitFor("the second page", () -> adapterSize(list) == 12);

        // The clear menu item only opens a confirmation, and tv_message_clear confirms it.
        shadowOf(history).clickMenuItem(R.id.action_message_clear);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_clear).performClick();
        waitFor("the cleared list", () -> adapterSize(list) == 0 && "消息清空成功".equals(latestToast()));
        assertEquals(0, server.db().where("notices", n -> n.is("userId", "1001") && n.is("kind", "moments")).size());
    }

    /**
     * Counts the adapter's data items, which leaves out header and footer rows that getItemCount
     * includes.
     */
    private static int adapterSize(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
