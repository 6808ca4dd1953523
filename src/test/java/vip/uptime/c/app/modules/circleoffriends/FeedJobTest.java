/*
 * Runs the feed actions on the circle tab of MainActivity and provides the static helpers the
 * other circle tests share: openFeed, indexOf and row. The single test changes state step by step.
 * It praises and un-praises 9102, favorites and reports it, deletes the user's own 9101, shares,
 * blocks user 2002 so that 9104 disappears, and finally refreshes offline. A later step relies on
 * the earlier ones having landed, so each step waits on both the server state and the list.
 */
package vip.uptime.c.app.modules.circleoffriends;

import vip.uptime.c.app.JobTestBase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicEntity;
import vip.uptime.c.app.modules.circleoffriends.ui.fragment.CircleOfFriendsFragment;
import vip.uptime.c.app.modules.user.ui.activity.UserHomeIMActivity;
import vip.uptime.c.app.modules.welcome.ui.activity.MainActivity;

public class FeedJobTest extends JobTestBase {

    @Test
    public void feedPraisesFavoritesReportsDeletesSharesAndBlocks() {
        signIn("13800000001", "student123");
        MainActivity main = open(MainActivity.class);
        RecyclerView list = openFeed(main);
        waitFor("the feed", () -> indexOf(list, "9101") >= 0 && indexOf(list, "9104") >= 0);
        // Waits one second of wall time so the feed's other answers, such as the unread count,
        // arrive before rows are inspected. A late answer could otherwise rebuild the list while
        // the test is holding one of its rows.
        long settled = System.currentTimeMillis() + 1000;
        waitFor("the feed's other answers (unread count) to land", () -> System.currentTimeMillis() > settled);
        // 9102 carries two pictures, so its grid holds two child views.
        assertEquals(2, ((android.view.ViewGroup) row(list, "9102").findViewById(R.id.nine_grid_view)).getChildCount());

        row(list, "9102").findViewById(R.id.ckb_praise).performClick();
        // Both the server record and the checkbox must change. The row is looked up again because
        // the list may rebind it.
        waitFor("the praise", () -> server.db().praised("1001", "9102")
                && ((android.widget.CheckBox) row(list, "9102").findViewById(R.id.ckb_praise)).isChecked());
        row(list, "9102").findViewById(R.id.ckb_praise).performClick();
        // A second click toggles the praise off again.
        waitFor("the un-praise", () -> !server.db().praised("1001", "9102"));

        // tv_jubao opens the item's menu dialog, and tv_Favorites saves the item.
        row(list, "9102").findViewById(R.id.tv_jubao).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_Favorites).performClick();
        waitFor("the favorite", () -> server.db().favorite("1001", "9102") && "收藏成功".equals(latestToast()));

        row(list, "9102").findViewById(R.id.tv_jubao).performClick();
        // The report option opens a confirmation dialog, so it is the latest dialog that is
        // confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tousu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor("the report", () -> server.db().t("reports").stream().anyMatch(r -> r.is("userId", "1001") && r.is("objectId", "9102")));

        // On the user's own dynamic, the menu offers delete instead.
        row(list, "9101").findViewById(R.id.tv_jubao).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor("the delete", () -> indexOf(list, "9101") < 0);
        // The server only marks the row deleted and keeps it.
        assertTrue(server.db().get("dynamics", "dynamicId", "9101").is("deleted", "1"));

        row(list, "9102").findViewById(R.id.img_share).performClick();
        // No app under Robolectric can take the share, so the expected answer is the failure
        // toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wx).performClick();
        waitFor("the share answer", () -> "分享失败，没有安装应用".equals(latestToast()));

        // Tapping the avatar opens the author's home screen with the user id in USER_ID_TAG.
        row(list, "9104").findViewById(R.id.img_avatar).performClick();
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals("2002", home.getStringExtra("USER_ID_TAG"));
        UserHomeIMActivity user = start(UserHomeIMActivity.class, home).get();
        waitFor("the user's home", () -> "刘洋".equals(((android.widget.TextView) user.findViewById(R.id.user_name)).getText().toString()));
        user.findViewById(R.id.iv_toolbar_set_white).performClick();
        // This menu option blocks the user. The feed then reloads without the blocked user's
        // dynamic 9104 while keeping 9102.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pingdi).performClick();
        waitFor("the block", () -> server.db().blocks("1001", "2002"));
        waitFor("the feed without the blocked user", () -> indexOf(list, "9104") < 0 && indexOf(list, "9102") >= 0);

        // offline, a refresh shows the no-network bar; its 刷新 brings the list back once online
        CircleOfFriendsFragment circle = (CircleOfFriendsFragment) main.getSupportFragmentManager()
                .findFragmentByTag(String.valueOf(R.id.widget_main_btn_2));
        // Keeps the current network info so it can be restored. Setting it to null makes the
        // device look offline to the app.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(connectivity);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        // onRefresh is called directly, and the no-network bar is expected to show at once without
        // waiting.
        circle.onRefresh();
        assertEquals(View.VISIBLE, circle.getView().findViewById(R.id.ll_no_network).getVisibility());
        network.setActiveNetworkInfo(online);
        // With the network back, the bar's refresh button hides the bar again.
        circle.getView().findViewById(R.id.btn_network_refresh).performClick();
        assertEquals(View.GONE, circle.getView().findViewById(R.id.ll_no_network).getVisibility());
    }

    /**
     * Taps the second bottom button and runs the main looper so the fragment transaction
     * completes. The fragment is found by the button's id as its tag.
     */
    public static RecyclerView openFeed(MainActivity main) {
        main.findViewById(R.id.widget_main_btn_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CircleOfFriendsFragment feed = (CircleOfFriendsFragment) main.getSupportFragmentManager()
                .findFragmentByTag(String.valueOf(R.id.widget_main_btn_2));
        return feed.getView().findViewById(R.id.recyclerView);
    }

    /**
     * Returns the item's index in the adapter's data, which leaves out header rows, or -1 when the
     * item is absent.
     */
    public static int indexOf(RecyclerView list, String dynamicId) {
        java.util.List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (dynamicId.equals(((DynamicEntity) data.get(i)).getDynamicId())) return i;
        }
        return -1;
    }

    /** Lays the whole list out (as on a tall screen) and returns the row of the dynamic. */
    public static View row(RecyclerView list, String dynamicId) {
        // Lays out the whole list so that every row has a view holder.
        layOutTall(list);
        // The adapter position counts header rows but the data index does not. For example, with
        // one header, data index 0 is adapter position 1. When the item is absent, -1 plus the
        // header count points at a wrong row.
        int position = indexOf(list, dynamicId) + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
