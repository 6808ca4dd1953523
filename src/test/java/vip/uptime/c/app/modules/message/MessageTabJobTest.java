/*
 * Covers the main screen's message tab and the system notices page against the test server. The
 * first test opens the tab and checks that the IM client logs in, that the recent chats fragment
 * appears inside the nested IM fragment, and that the stored IM user has accid 1001. The notice
 * tests attach SysMessageFragment to the main screen themselves, seed notices on the server and
 * page through them. They then check that opening one marks its server row read, starts the linked
 * post and hides the unread badge.
 */
package vip.uptime.c.app.modules.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.Test;

import server.Db;
import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.circleoffriends.ui.activity.DynamicDetailsActivity;
import vip.uptime.c.app.modules.im.entity.IMUserInfo;
import vip.uptime.c.app.modules.message.ui.fragment.IMMessageFragment;
import vip.uptime.c.app.modules.message.ui.fragment.SysMessageFragment;
import vip.uptime.c.app.modules.welcome.ui.activity.MainActivity;
import vip.uptime.core.utils.DataHelper;

public class MessageTabJobTest extends JobTestBase {

    @Test
    public void messageTabLogsIntoImAndShowsRecentChats() {
        signIn("13800000001", "student123");
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.widget_main_btn_4).performClick();
        waitFor("the message tab", () -> tab(main) != null && tab(main).getView() != null);
        // The tab strip holds a single label here.
        assertEquals("指间向上\n", texts(tab(main).getView().findViewById(R.id.viewpager_tab)));
        waitFor("the recent chats", () -> recentChats(main) != null);
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        // The IM user the app saved under KEY_IM_USER_BEAN carries the signed-in student's id as
        // accid.
        IMUserInfo im = DataHelper.getDeviceData(app, "KEY_IM_USER_BEAN");
        assertEquals("1001", im.getAccid());
    }

    /**
     * The message tab holds the notices page only for users who are not ChaoChe ones, and
     * UserHelper.isChaoChe answers true for everyone, so the notices page is put on the main
     * screen directly.
     */
    @Test
    public void systemMessagesPageAndOpeningOneMarksItRead() {
        signIn("13800000001", "student123");
        // Eleven plain notices plus the post notice below add 12 for user 1001; the list is later
        // expected to reach 13 rows.
        for (int i = 0; i < 11; i++) server.db().notice("1001", "sys", "2001", "通知" + i, "内容" + i, null, null);
        // 9101 comes back below as the dynamicId of the post screen this notice opens.
        Db.Row post = server.db().notice("1001", "sys", "1002", "点赞", "赞了你的动态", "201", "9101");
        MainActivity main = open(MainActivity.class);
        SysMessageFragment sys = new SysMessageFragment();
        // commitNow attaches the fragment at once, so its view exists on the next line.
        main.getSupportFragmentManager().beginTransaction().add(R.id.baseFragmentContainer, sys).commitNow();
        RecyclerView list = sys.getView().findViewById(R.id.recyclerView);
        // The first load gives at least 10 rows; scrolling to the last one brings in the next
        // page.
        waitFor("the first page", () -> list.getAdapter().getItemCount() >= 10);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("the second page", () -> count(list) == 13);
        list.scrollToPosition(0);
        // Row 0 is the post notice added last, row 1 a plain one.
        waitFor("rows 0 and 1", () -> list.findViewHolderForAdapterPosition(1) != null);
        // a notice without a video shows no video hint or thumbnail
        View plain = list.findViewHolderForAdapterPosition(1).itemView;
        TextView video = plain.findViewById(R.id.img_videoName);
        assertEquals("", video.getText().toString());
        assertNull(video.getHint());
        // A width of 0 means the thumbnail takes no space in the row.
        assertEquals(0, plain.findViewById(R.id.img_videoImg).getWidth());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // post is the server row returned by notice, so its isRead field is read directly.
        waitFor("the notice to be read", () -> post.is("isRead", "1"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DynamicDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9101", next.getStringExtra("dynamicId"));
    }

    @Test
    public void readingANoticeRefreshesTheBadge() {
        signIn("13800000001", "student123");
        // Every seeded notice except 9601 is marked read, leaving one unread, so the badge depends
        // on it alone.
        for (Db.Row n : server.db().t("notices")) if (!n.is("noticeId", "9601")) n.put("isRead", "1");
        MainActivity main = open(MainActivity.class);
        View badge = main.findViewById(R.id.img_isread);
        waitFor("the badge", () -> badge.getVisibility() == View.VISIBLE);
        SysMessageFragment sys = new SysMessageFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.baseFragmentContainer, sys).commitNow();
        RecyclerView list = sys.getView().findViewById(R.id.recyclerView);
        waitFor("the notice", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Reading the one unread notice is what hides the badge.
        waitFor("the badge to go", () -> badge.getVisibility() == View.GONE);
    }

    private static Fragment tab(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.widget_main_btn_4));
    }

    /**
     * Walks two levels of child fragments, the tab's IMMessageFragment and then its
     * RecentContactsFragment; returns null until both exist.
     */
    private static Fragment recentChats(MainActivity main) {
        for (Fragment f : tab(main).getChildFragmentManager().getFragments()) {
            if (f instanceof IMMessageFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) if (c instanceof RecentContactsFragment) return c;
            }
        }
        return null;
    }
}
