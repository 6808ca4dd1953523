/*
 * Exercises another user's home page and the student list screen, driving the app through touches
 * and clicks and checking both the UI and the test server's tables. The first test follows and
 * unfollows, opens chat and fans, and blocks the user. It then opens the page anew to see the
 * block read back from the server. The second test starts UserFunctionInfoActivity with two
 * different type extras and checks that each one picks its own title and content. tap sends real
 * touch events, so a view that is hidden or clipped fails instead of being clicked directly.
 */
package vip.uptime.c.app.modules.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.activity.MessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.studio.ui.fragment.StudentCourseVideoListFragment;
import vip.uptime.c.app.modules.user.ui.activity.UserFunctionInfoActivity;
import vip.uptime.c.app.modules.user.ui.activity.UserHomeIMActivity;

public class ProfileHomeJobTest extends JobTestBase {
    @Test
    public void userPageFollowsAndBlocks() {
        signIn("13800000001", "student123");
        UserHomeIMActivity home = openHome("1002");
        // The page counts as loaded only when the name and the follow count from the server are
        // both shown.
        waitFor("the page", () -> "李思琪".equals(text(home, R.id.user_name)) && "1".equals(text(home, R.id.tv_guanzhuCount)));
        // the likes tab lists what she praised
        waitFor("her likes", () -> texts(home.getWindow().getDecorView()).contains("今天第一次上爵士舞课，好开心！"));
        // Each tap toggles the follow box; the server flag is polled after each tap, so the second
        // tap acts on a settled state.
        tap(home, R.id.cbk_follow);
        waitFor("the follow", () -> server.db().follows("1001", "1002"));
        tap(home, R.id.cbk_follow);
        waitFor("the unfollow", () -> !server.db().follows("1001", "1002"));
        // The friends table must hold a row at this point, even though the follow was undone.
        waitFor("the friendship", () -> !server.db().t("friends").isEmpty());
        // Taps the chat button again on each poll until an activity start is queued; peek leaves
        // that start in place for the next line to take.
        waitFor("the chat", () -> {
            tap(home, R.id.ll_send_message);
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        assertEquals("1002", shadowOf(home).getNextStartedActivity().getStringExtra(MessageActivity.EXTRA_SESSION_ID));
        click(home.findViewById(R.id.ll_fans));
        // The fans screen is opened for the same user, whose id is passed under USER_ID_TAG.
        assertEquals("1002", shadowOf(home).getNextStartedActivity().getStringExtra("USER_ID_TAG"));
        click(home.findViewById(R.id.iv_toolbar_set_white));
        Dialog more = ShadowDialog.getLatestDialog();
        // The label of the more dialog is checked here and again after the block, where it must
        // read differently.
        assertEquals("屏蔽TA的动态", ((TextView) more.findViewById(R.id.tv_pingdi)).getText().toString());
        click(more.findViewById(R.id.tv_pingdi));
        waitFor("the block", () -> server.db().blocks("1001", "1002") && "屏蔽成功".equals(latestToast()));
        // the page read again shows the block the server keeps
        UserHomeIMActivity again = openHome("1002");
        waitFor("the page again", () -> "李思琪".equals(text(again, R.id.user_name)));
        click(again.findViewById(R.id.iv_toolbar_set_white));
        assertEquals("取消屏蔽TA的动态", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_pingdi)).getText().toString());
    }

    @Test
    public void studentListsAreChosenByType() {
        signIn("13800000001", "student123");
        UserFunctionInfoActivity timetable = start(UserFunctionInfoActivity.class,
                new Intent(app, UserFunctionInfoActivity.class).putExtra("type", "timetable")).get();
        // The type extra picks the screen: timetable gives this title and lists the student's
        // course card.
        assertEquals("我的课表", timetable.getTitle().toString());
        waitFor("her course card", () -> texts(timetable.getWindow().getDecorView()).contains("60课时卡"));
        UserFunctionInfoActivity videos = start(UserFunctionInfoActivity.class,
                new Intent(app, UserFunctionInfoActivity.class).putExtra("type", "video")).get();
        assertEquals("我的课堂视频", videos.getTitle().toString());
        // For the video type, fl_comment holds a StudentCourseVideoListFragment.
        assertTrue(videos.getSupportFragmentManager().findFragmentById(R.id.fl_comment) instanceof StudentCourseVideoListFragment);
    }

    private UserHomeIMActivity openHome(String userId) {
        // The id goes in the USER_ID_TAG extra, the same key the fans screen receives.
        return start(UserHomeIMActivity.class, new Intent(app, UserHomeIMActivity.class).putExtra("USER_ID_TAG", userId)).get();
    }

    /** Taps the middle of the view where it shows on the screen, as a finger does: a clipped view takes no tap. */
    private static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        Rect shown = new Rect();
        // getGlobalVisibleRect is false for a view fully off screen, and a shown height below the
        // full height means the view is partly clipped; either case fails the test instead of
        // tapping the wrong spot.
        assertTrue("shown whole", view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight());
        View window = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // Both events go to the decor view at the centre of the shown area, so the view tree
        // decides what is hit, as with a finger; the shared timestamp makes it a quick tap.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        // A view posts its click from the touch handler, so idling the main looper runs the click
        // before the caller checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
