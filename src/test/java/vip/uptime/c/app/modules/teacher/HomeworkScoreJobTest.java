/*
 * Seeds homework rows for a past lesson of class 301 straight into the test server's database,
 * then drives the homework screens. The teacher test checks the two list headers, scores a waiting
 * video and watches the counts move. The student test opens the same scoring screen read-only.
 * lesson chooses the schedule row, and homework inserts rows against it, graded or not, before any
 * screen starts, so the first load already sees them.
 */
package vip.uptime.c.app.modules.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Db;
import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.teacher.ui.activity.TeacherHomeworkListActivity;
import vip.uptime.c.app.modules.teacher.ui.activity.TeacherHomeworkScoreActivity;

public class HomeworkScoreJobTest extends JobTestBase {

    /** The last lesson of class 301 (teacher 2001) before today. */
    private Db.Row lesson() {
        // Keeps the last row, in the order the query returns them, whose date is before the
        // server's today; returns null when none qualifies.
        Db.Row last = null;
        for (Db.Row s : server.db().where("schedules", "classId", "301"))
            if (LocalDate.parse(s.s("scheduleDate")).isBefore(server.db().today())) last = s;
        return last;
    }

    /** A homework handed in by a student for the lesson, graded with the given scores or not. */
    private String homework(Db.Row sch, String userId, String... scores) {
        // Every homework starts ungraded, with pigai "0" and a fresh id from the server's
        // database.
        Db.Row h = server.db().add("homework", Db.row("homeworkId", server.db().id(), "userId", userId, "scheduleId", sch.s("scheduleId"),
                "classId", "301", "companyId", "11", "scheduleDate", sch.s("scheduleDate"), "videoUrl", "/kcd/video/" + userId + ".mp4",
                "videoImage", "/kcd/image/" + userId + ".jpg", "format", "MP4", "studentQuestion", "转圈总是不稳", "pigai", "0",
                "createDate", server.db().now()));
        // Grading is applied only when exactly four scores are given; any other count leaves the
        // homework waiting.
        if (scores.length == 4) {
            // The four scores go to lvdong, liliang, xietiao and yinyue in that order, with a
            // fixed teacher answer.
            h.putAll(Db.row("pigai", "1", "lvdong", scores[0], "liliang", scores[1], "xietiao", scores[2], "yinyue", scores[3], "teacherAnswer", "很好"));
        }
        return h.s("homeworkId");
    }

    @Test
    public void teacherScoresAWaitingVideoAndItMovesToGraded() {
        Db.Row sch = lesson();
        String waiting = homework(sch, "1001");
        homework(sch, "1002", "70", "70", "70", "70");
        signIn("13900000001", "teacher123");
        Intent intent = new Intent(app, TeacherHomeworkListActivity.class).putExtra("scheduleId", sch.s("scheduleId"))
                .putExtra("scheduleDate", sch.s("scheduleDate")).putExtra("scheduleName", "中国舞 初级A班");
        TeacherHomeworkListActivity list = start(TeacherHomeworkListActivity.class, intent).get();
        TextView graded = list.findViewById(R.id.tv_AlreadyGraded), toScore = list.findViewById(R.id.tv_ToBeScored);
        RecyclerView waitingList = list.findViewById(R.id.recyclerView_ToBeScored);
        // One graded and one waiting homework were seeded, so both headers read 1 and the waiting
        // list holds one row.
        waitFor("both lists", () -> "已评分（1）".equals(graded.getText().toString()) && waitingList.getChildCount() == 1);
        assertEquals("待评分（1）", toScore.getText().toString());

        click(waitingList.getChildAt(0));
        // The scoring screen's intent is taken from the list activity's own start queue.
        TeacherHomeworkScoreActivity score = start(TeacherHomeworkScoreActivity.class, shadowOf(list).getNextStartedActivity()).get();
        int[] sliders = {R.id.sb_1, R.id.sb_2, R.id.sb_3, R.id.sb_4};
        // Sets the sliders to 60, 70, 80 and 90 (60 + 10 × i for i = 0..3), matching the stored
        // values checked below.
        for (int i = 0; i < 4; i++) ((SeekBar) score.findViewById(sliders[i])).setProgress(60 + 10 * i);
        click(score.findViewById(R.id.tv_comment));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_comment)).setText("节奏再稳一点");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub_comment));
        click(score.findViewById(R.id.ll_done));
        // Scoring is done once the server marks the row graded with pigai "1".
        waitFor("the score", () -> server.db().get("homework", "homeworkId", waiting).is("pigai", "1"));
        Db.Row h = server.db().get("homework", "homeworkId", waiting);
        assertEquals("60,70,80,90,节奏再稳一点", String.join(",", h.s("lvdong"), h.s("liliang"), h.s("xietiao"), h.s("yinyue"), h.s("teacherAnswer")));
        // The scored video moves from waiting to graded, so the counts become 2 graded and 0
        // waiting.
        waitFor("the list to reload", () -> "已评分（2）".equals(graded.getText().toString())
                && "待评分（0）".equals(toScore.getText().toString()));
    }

    @Test
    public void studentOnlySeesTheScores() {
        // A homework already graded 80, 85, 90 and 95 for the student who is about to sign in.
        String id = homework(lesson(), "1001", "80", "85", "90", "95");
        signIn("13800000001", "student123");
        TeacherHomeworkScoreActivity score = start(TeacherHomeworkScoreActivity.class,
                new Intent(app, TeacherHomeworkScoreActivity.class).putExtra("ObjectId", id)).get();
        TextView look = score.findViewById(R.id.tv_look_score);
        // The score label changes once the homework loads, which marks the end of loading.
        waitFor("the homework", () -> "我的分数".equals(look.getText().toString()));
        // A student gets neither the done button nor the sliders.
        assertEquals(View.GONE, score.findViewById(R.id.ll_done).getVisibility());
        assertEquals(View.GONE, score.findViewById(R.id.ll_score).getVisibility());
        String shown = texts(score.findViewById(R.id.ll_look_score));
        assertTrue(shown, shown.contains("80") && shown.contains("85") && shown.contains("90") && shown.contains("95"));
        assertEquals("很好", ((TextView) score.findViewById(R.id.tv_comment)).getText().toString());
        // The teacher's comment is shown but cannot be edited.
        assertTrue(!score.findViewById(R.id.tv_comment).isEnabled());
    }
}
