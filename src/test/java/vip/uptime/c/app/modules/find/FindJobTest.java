/*
 * Drives the Find tab against the fake server. It opens the studio list from the tab, pages
 * through the studios, opens one studio, and then pages and refreshes that studio's videos. It
 * also checks that an unbuilt entry only shows a toast. Rows are seeded into the server's tables
 * before signing in, so the first request already sees them. Each screen is started from the
 * Intent the previous one produced, so the steps must run in this order.
 */
package vip.uptime.c.app.modules.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import server.Db;
import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.find.ui.activity.StudioActivity;
import vip.uptime.c.app.modules.find.ui.activity.StudioDetailsActivity;
import vip.uptime.c.app.modules.find.ui.fragment.FindFragment;
import vip.uptime.c.app.modules.find.ui.fragment.StudioFragment;
import vip.uptime.c.app.modules.welcome.ui.activity.MainActivity;

public class FindJobTest extends JobTestBase {
    @Test
    public void findTabOpensPagedStudiosAndAStudioWithItsPagedVideos() {
        // Nine extra studios (IDs 80 to 88) and nine public videos for office 1 (IDs 780 to 788)
        // push both lists past one page of 10 rows.
        for (int i = 0; i < 9; i++) {
            server.db().add("offices", Db.row("officeId", "8" + i, "officeName", "舞室" + i));
            server.db().add("videos", Db.row("videoId", "78" + i, "type", "101", "officeId", "1", "videoName", "练习" + i,
                    "videoPublic", "1", "videoUploadtime", "2024-07-01 10:00:00"));
        }
        signIn("13800000001", "student123");
        MainActivity main = open(MainActivity.class);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.baseFragmentContainer, new FindFragment()).commitNow();
        main.findViewById(R.id.lly_studio).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(StudioActivity.class.getName(), next.getComponent().getClassName());

        StudioActivity studios = start(StudioActivity.class, next).get();
        RecyclerView list = studios.findViewById(R.id.recyclerView);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // The first request fills 10 rows. Scrolling to the last item triggers the next load, and
        // a total of 11 shows that the second page holds a single studio.
        waitFor("the first page of studios", () -> adapter.getData().size() == 10);
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitFor("the second page of studios", () -> adapter.getData().size() == 11);
        // Row 0 must be laid out again and the main looper idled before
        // findViewHolderForAdapterPosition can return a holder to click.
        list.scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        next = shadowOf(studios).getNextStartedActivity();
        assertEquals(StudioDetailsActivity.class.getName(), next.getComponent().getClassName());

        StudioDetailsActivity details = start(StudioDetailsActivity.class, next).get();
        RecyclerView videos = details.findViewById(R.id.recyclerView);
        BaseQuickAdapter videoAdapter = (BaseQuickAdapter) videos.getAdapter();
        // The studio's videos arrive as 10 and then 12 after scrolling. The studio name appearing
        // in this list shows that the first studio row opened the seeded studio.
        waitFor("the studio's first videos", () -> videoAdapter.getData().size() == 10);
        assertTrue(texts(videos).contains("星光舞蹈工作室"));
        videos.scrollToPosition(videoAdapter.getItemCount() - 1);
        waitFor("the studio's next videos", () -> videoAdapter.getData().size() == 12);
        // Refreshing drops the loaded second page, so the list falls back from 12 rows to the
        // first 10.
        details.onRefresh();
        waitFor("the first videos again", () -> videoAdapter.getData().size() == 10);
    }

    @Test
    public void unfinishedEntriesSayInDevelopmentAndTheStudioTabListsStudios() {
        signIn("13800000001", "student123");
        MainActivity main = open(MainActivity.class);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.baseFragmentContainer, new FindFragment()).commitNow();
        // This entry opens no screen; it only shows the in-development toast.
        main.findViewById(R.id.lly_streeter).performClick();
        assertEquals("功能开发中...", latestToast());

        // Placing StudioFragment directly in the container shows that the studio tab lists the
        // seeded studios on its own, without going through the Find tab.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.baseFragmentContainer, new StudioFragment()).commitNow();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        waitFor("the studios", () -> texts(list).contains("星光舞蹈工作室") && texts(list).contains("飞跃艺术中心"));
    }
}
