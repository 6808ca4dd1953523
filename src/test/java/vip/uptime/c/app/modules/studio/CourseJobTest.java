/*
 * Walks a course section in the lesson screen. openSection opens course 501, finds a section row
 * by name and starts its details screen, and goOn presses the continue button to reveal the next
 * item. One test steps through an image, a video and a question whose answer is scored on the
 * server. The other plays an audio item and checks that the course list shows the section done.
 * The course field keeps the course screen, so the second test can read its list after working in
 * the details screen.
 */
package vip.uptime.c.app.modules.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.studio.ui.activity.CourseActivity;
import vip.uptime.c.app.modules.studio.ui.activity.CourseDetailsActivity;

public class CourseJobTest extends JobTestBase {
    /**
     * Set by openSection and read by the audio test to check the course list afterwards.
     */
    private CourseActivity course;

    /** The row view at an adapter position, scrolled into view first. */
    private View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private CourseDetailsActivity openSection(String sectionName) {
        Intent it = new Intent(app, CourseActivity.class);
        it.putExtra("CourseID", "501");
        it.putExtra("CourseName", "芭蕾基础");
        course = start(CourseActivity.class, it).get();
        RecyclerView list = course.findViewById(R.id.recyclerView);
        // At least five section rows must load; tv_du then reads 0, and row 3 carries the week-two
        // header before the search.
        waitFor("sections", () -> list.getAdapter().getItemCount() >= 5);
        assertEquals("0", ((TextView) course.findViewById(R.id.tv_du)).getText().toString());
        assertTrue(texts(row(list, 3)).contains("第二周"));
        int i = 0;
        while (!texts(row(list, i)).contains(sectionName)) i++;
        row(list, i).findViewById(R.id.iv_to_course_enter).performClick();
        Intent next = shadowOf(course).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), next.getComponent().getClassName());
        return start(CourseDetailsActivity.class, next).get();
    }

    private void goOn(CourseDetailsActivity details) throws InterruptedException {
        // A real 550 ms pause comes before each press, adding over half a second of test time per
        // call.
        Thread.sleep(550);
        details.findViewById(R.id.tv_go_on).performClick();
    }

    @Test
    public void sectionContentGrowsOnGoOnAndAQuestionIsAnswered() throws Exception {
        // Every media source reports 60000 ms so the video can start.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        signIn("13800000001", "student123");
        CourseDetailsActivity details = openSection("第一节 基本手位");
        RecyclerView list = details.findViewById(R.id.recyclerView);
        waitFor("the first item", () -> list.getAdapter().getItemCount() == 1);
        goOn(details);
        waitFor("the image", () -> list.getAdapter().getItemCount() == 2);
        row(list, 1).findViewById(R.id.image).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(details).getNextStartedActivity().getAction());
        goOn(details);
        waitFor("the video", () -> list.getAdapter().getItemCount() == 3);
        JzvdStd player = row(list, 2).findViewById(R.id.videoplayer);
        player.startButton.performClick();
        waitFor("the video to play", () -> player.state == Jzvd.STATE_PLAYING);
        goOn(details);
        waitFor("the question", () -> list.getAdapter().getItemCount() == 4);
        goOn(details);
        // Pressing on with no answer chosen shows the choice prompt.
        assertEquals("请做出你的选择", latestToast());
        RecyclerView answers = row(list, 3).findViewById(R.id.recyclerView);
        waitFor("answers", () -> answers.findViewHolderForAdapterPosition(0) != null);
        // The first answer is picked through its row's layout.
        answers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearLayout).performClick();
        goOn(details);
        waitFor("the last item after the answer", () -> list.getAdapter().getItemCount() >= 5);
        // The answer row stored for user 1001 scores 10 for that choice.
        assertEquals(10, server.db().where("answers", "userId", "1001").get(0).i("score"));
        assertTrue(texts(row(list, list.getAdapter().getItemCount() - 1)).length() > 0);
    }

    @Test
    public void audioItemPlaysAndTheLastPageMarksTheSectionDone() throws Exception {
        // 65000 ms is 65 s, shown as 01:05 on the audio row.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(65000, 0));
        signIn("13800000001", "student123");
        CourseDetailsActivity details = openSection("第三节 擦地");
        RecyclerView list = details.findViewById(R.id.recyclerView);
        waitFor("the first item", () -> list.getAdapter().getItemCount() == 1);
        goOn(details);
        // Three items: the first one, the audio and the end footer.
        waitFor("the audio and the end footer", () -> list.getAdapter().getItemCount() == 3);
        View audio = row(list, 1);
        waitFor("the audio's length", () -> "01:05".equals(((TextView) audio.findViewById(R.id.tv2)).getText().toString()));
        audio.findViewById(R.id.button1).performClick();
        // The row's tag holds its MediaPlayer, which must be playing after the button press.
        assertTrue(((MediaPlayer) audio.getTag()).isPlaying());
        RecyclerView sections = course.findViewById(R.id.recyclerView);
        // Row 4 of the course list is awaited until it shows 已完成 after the last page.
        waitFor("the course to reload with the section done", () -> texts(row(sections, 4)).contains("已完成"));
    }
}
