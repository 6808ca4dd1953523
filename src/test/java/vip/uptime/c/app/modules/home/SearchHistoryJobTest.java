/*
 * Covers the search screen and the viewing-history screen. Search is driven through the editor's
 * search action. An empty box only toasts the hint, a keyword pages through matching videos, and a
 * keyword with no match shows the empty view. History lists the user's viewed videos and, in
 * select mode, deletes only the ticked rows, both on the server and in the list.
 */
package vip.uptime.c.app.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import server.Db;
import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.home.ui.activity.HomeHistoryActivity;
import vip.uptime.c.app.modules.home.ui.activity.HomeSearchActivity;

public class SearchHistoryJobTest extends JobTestBase {
    @Test
    public void keywordSearchPagesThroughMatchingVideos() {
        // Eleven public videos whose name and explanation contain the keyword give 10 rows on the
        // first page and 1 on the second.
        for (int i = 0; i < 11; i++) {
            server.db().add("videos", Db.row("videoId", "77" + i, "type", "101", "officeId", "1", "videoName", "芭蕾片段" + i,
                    "videoExplain", "芭蕾练习" + i, "videoPublic", "1", "videoUploadtime", "2024-07-01 10:00:00"));
        }
        signIn("13800000001", "student123");
        HomeSearchActivity search = start(HomeSearchActivity.class,
                new Intent(app, HomeSearchActivity.class).putExtra("officeId", "1")).get();
        EditText edit = search.findViewById(R.id.search_edit);
        // With an empty box, the search only toasts the hint.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(search.getString(R.string.search_hint), latestToast());
        edit.setText("芭蕾");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        waitFor("the first page", () -> adapter.getData().size() == 10);
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitFor("the second page", () -> adapter.getData().size() == 11);
        // Matching rows show their explanation text as well as their name.
        assertTrue(texts(list).contains("芭蕾练习"));

        edit.setText("没有这个词");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the empty result", () -> texts(list).contains("哎哟喂，啥子都没有搜到"));
    }

    @Test
    public void historyListsViewedVideosAndDeletesTheTickedOnes() {
        // Two viewed videos for user 1001; entry 9002 has the later creation time.
        server.db().add("history", Db.row("userId", "1001", "objectId", "9001", "type", "101", "createDate", "2024-07-01 10:00:00"));
        server.db().add("history", Db.row("userId", "1001", "objectId", "9002", "type", "101", "createDate", "2024-07-02 10:00:00"));
        signIn("13800000001", "student123");
        HomeHistoryActivity history = open(HomeHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        waitFor("the history", () -> texts(list).contains("爵士舞基本律动分解教学") && texts(list).contains("初级A班期末汇报演出《茉莉花》"));

        // Select mode must be on before rows show their tick boxes and the delete button can act.
        shadowOf(history).clickMenuItem(R.id.action_select);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        history.findViewById(R.id.tv_del).performClick();
        // Deleting with nothing ticked asks the user to pick an entry and removes nothing.
        assertEquals("请选择要删除的记录", latestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Row 0 is 9002, the newer entry, so ticking it deletes 9002 and leaves 9001.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_selcect).performClick();
        history.findViewById(R.id.tv_del).performClick();
        waitFor("the deleted entry", () -> server.db().where("history", "userId", "1001").size() == 1);
        assertEquals("9001", server.db().where("history", "userId", "1001").get(0).s("objectId"));
        assertEquals(1, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        // once the delete is answered the entry is no longer ticked: delete asks to pick again
        org.robolectric.shadows.ShadowToast.reset();
        // The click is repeated because the selection clears only after the answer to the delete
        // is handled.
        waitFor("the selection to clear", () -> {
            history.findViewById(R.id.tv_del).performClick();
            return "请选择要删除的记录".equals(latestToast());
        });
    }
}
