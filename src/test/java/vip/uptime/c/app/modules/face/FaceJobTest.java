/*
 * Tests face registration and face clock-in by feeding camera frames that showFace builds through
 * CameraSurfaceView.deliverFrame, while the server stores faces, clock-ins and SMS codes. Camera
 * and call permissions are granted before each test. The clock-in tests fix the server clock at
 * 10:00 on the next Tuesday, when class 301 has a lesson whose scheduleId is "301" followed by the
 * date's digits. Students are told apart only by a bright or a dark disc on the opposite ground.
 * waitForStart finds screens started by clicks, and the test then starts them itself.
 */
package vip.uptime.c.app.modules.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.guo.android_extend.widget.CameraSurfaceView;

import java.time.Clock;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.face.ui.activity.arcsoft.FaceClockinDetecterActivity;
import vip.uptime.c.app.modules.face.ui.activity.arcsoft.FaceRegDetecterActivity;
import vip.uptime.c.app.modules.teacher.ui.activity.ClockInActivity;
import vip.uptime.c.app.modules.teacher.ui.activity.EnrollStudentDetailsActivity;
import vip.uptime.c.app.modules.teacher.ui.activity.FaceClockInActivity;

/** In the native graphics mode: the face registration rotates the picture, which the legacy mode leaves blank. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceJobTest extends JobTestBase {

    @Before
    public void grantCamera() {
        // Granting permissions before each test lets the screens open the camera and call features
        // without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
    }

    @Test
    public void faceTakenOnStudentDetailsIsSavedAndShown() {
        // A teacher account, which may open a student's details and take the student's face.
        signIn("13900000001", "teacher123");
        EnrollStudentDetailsActivity details = start(EnrollStudentDetailsActivity.class,
                new Intent(app, EnrollStudentDetailsActivity.class).putExtra("USER_ID", "1002")).get();
        waitFor("the student's details", () -> texts(details.getWindow().getDecorView()).contains("李思琪"));
        details.findViewById(R.id.ll_take_picture).performClick();
        // Taking a picture starts the registration camera for the student shown, user 1002.
        Intent camera = waitForStart(FaceRegDetecterActivity.class);
        assertEquals("1002", camera.getStringExtra("userId"));
        FaceRegDetecterActivity reg = start(FaceRegDetecterActivity.class, camera).get();
        // Waits out the screen's delay, then delivers one frame with a face.
        showFace(reg);
        // A confirmation dialog with the photo appears once a face has been taken.
        waitFor("the photo to confirm", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor("the face to be saved", reg::isFinishing);
        assertNotNull(server.db().get("faces", "userId", "1002"));
        assertEquals("人脸录入成功", latestToast());
        // Back on the details screen, the saved face becomes visible.
        waitFor("the details to show the face", () -> details.findViewById(R.id.iv_face).getVisibility() == View.VISIBLE);
    }

    @Test
    public void faceSeenByTheCameraClocksTheStudentIn() {
        // TemporalAdjusters.next never returns today, so the day is always a coming Tuesday.
        LocalDate day = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY));
        // The server clock is fixed at 10:00 local time on that day, so the lesson is among
        // today's courses.
        server.setClock(Clock.fixed(day.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault()));
        // The dashes are dropped from the ISO date, giving "301" followed by yyyyMMdd.
        String scheduleId = "301" + day.toString().replace("-", "");
        signIn("13900000001", "teacher123");
        // two students' faces: 1001's bright on a dark ground, 1002's dark on a bright ground
        for (String id : new String[]{"1001", "1002"}) {
            FaceRegDetecterActivity reg = start(FaceRegDetecterActivity.class, new Intent(app, FaceRegDetecterActivity.class).putExtra("userId", id)).get();
            // 1001 is registered as a bright disc (220) on a dark ground (30), and 1002 the other
            // way round.
            showFace(reg, id.equals("1001") ? 220 : 30, id.equals("1001") ? 30 : 220);
            waitFor("the photo to confirm", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
            waitFor("the face to be saved", reg::isFinishing);
        }

        FaceClockInActivity courses = start(FaceClockInActivity.class, new Intent(app, FaceClockInActivity.class)).get();
        RecyclerView list = courses.findViewById(R.id.recyclerView);
        // Exactly one course falls on the fixed day.
        waitFor("today's courses", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        courses.findViewById(R.id.tv_check_in).performClick();
        // The check-in button starts ClockInActivity. Draining that intent here keeps it apart
        // from the detector started by the row click.
        waitForStart(ClockInActivity.class);
        row(list, 0).performClick();
        Intent intent = waitForStart(FaceClockinDetecterActivity.class);
        assertEquals(scheduleId, intent.getStringExtra("scheduleId"));
        FaceClockinDetecterActivity clock = start(FaceClockinDetecterActivity.class, intent).get();
        TextView title = clock.findViewById(R.id.tv_scheduleName);
        // Before any face is shown, none of the two students of the lesson has clocked in.
        waitFor("the lesson's count", () -> title.getText().toString().equals("中国舞 初级A班(0/2)"));
        // A dark face on a bright ground matches 1002, so only that student is clocked in, with
        // way "face".
        showFace(clock, 30, 220);
        waitFor("the student clocked in", () -> title.getText().toString().equals("中国舞 初级A班(1/2)"));
        assertEquals("已签到：李思琪", ((TextView) clock.findViewById(R.id.tv_student)).getText().toString());
        assertEquals("学员 李思琪 签到成功", latestToast());
        assertEquals("face", server.db().clock("1002", scheduleId).s("way"));
        assertNull(server.db().clock("1001", scheduleId));
        // The default bright-on-dark frame matches 1001, the second student.
        showFace(clock);
        waitFor("the other student clocked in", () -> title.getText().toString().equals("中国舞 初级A班(2/2)"));
        assertEquals("学员 张小雨 签到成功", latestToast());
        assertEquals("face", server.db().clock("1001", scheduleId).s("way"));
    }

    @Test
    public void anUnknownFaceIsReportedAndScanningResumes() {
        LocalDate day = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY));
        server.setClock(Clock.fixed(day.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault()));
        signIn("13900000001", "teacher123");
        FaceClockinDetecterActivity clock = start(FaceClockinDetecterActivity.class, new Intent(app, FaceClockinDetecterActivity.class)
                .putExtra("scheduleId", "301" + day.toString().replace("-", "")).putExtra("scheduleName", "中国舞 初级A班")).get();
        // No face is registered in this test, so the frame matches no student.
        showFace(clock);
        waitFor("the message", () -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("未识别到学员，请重试", shadowOf(dialog).getMessage().toString());
        // The positive button closes the message, and no clock-in with way "face" may exist.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(server.db().where("clocks", c -> c.is("way", "face")).isEmpty());
    }

    @Test
    public void changingASavedFaceNeedsTheStudentsSmsCode() {
        signIn("13900000001", "teacher123");
        FaceRegDetecterActivity first = start(FaceRegDetecterActivity.class, new Intent(app, FaceRegDetecterActivity.class).putExtra("userId", "1002")).get();
        showFace(first);
        waitFor("the photo to confirm", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor("the face to be saved", first::isFinishing);
        String oldImage = server.db().get("faces", "userId", "1002").s("image");

        EnrollStudentDetailsActivity details = start(EnrollStudentDetailsActivity.class,
                new Intent(app, EnrollStudentDetailsActivity.class).putExtra("USER_ID", "1002")).get();
        waitFor("the saved face", () -> details.findViewById(R.id.iv_face).getVisibility() == View.VISIBLE);
        // With a face already saved, taking a picture first opens a dialog asking for the
        // student's SMS code instead of starting the camera.
        details.findViewById(R.id.ll_take_picture).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        tips.findViewById(R.id.tv_getVerificationCode).performClick();
        waitFor("the code box", () -> tips.findViewById(R.id.ll_2).getVisibility() == View.VISIBLE);
        // The code input is the second child of the tv_VerificationCode container.
        android.widget.EditText box = (android.widget.EditText) ((android.view.ViewGroup) tips.findViewById(R.id.tv_VerificationCode)).getChildAt(1);
        // Reads the code the server sent to the student's phone and types it in.
        box.setText(server.smsCode("13800000002"));
        tips.findViewById(R.id.tv_confirm).performClick();
        Intent camera = waitForStart(FaceRegDetecterActivity.class);
        // After the code is accepted, the camera is started in "Update" mode.
        assertEquals("Update", camera.getStringExtra("type"));
        FaceRegDetecterActivity again = start(FaceRegDetecterActivity.class, camera).get();
        showFace(again);
        // The code dialog may still be the latest dialog, so the poll waits for a different one.
        waitFor("the photo to confirm", () -> ShadowDialog.getLatestDialog() != tips && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor("the face to be replaced", again::isFinishing);
        assertTrue(!oldImage.equals(server.db().get("faces", "userId", "1002").s("image")));
    }

    /** After the 2 s the screens wait, the camera shows a bright round face on a dark ground. */
    static void showFace(Activity screen) {
        showFace(screen, 220, 30);
    }

    /** The same with the face's and the ground's brightness given. */
    static void showFace(Activity screen, int face, int ground) {
        // Runs the main looper 2.1 s ahead, past the screens' 2 s wait, before the frame is
        // delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // An NV21 frame is a w*h luma plane followed by interleaved chroma at quarter resolution,
        // so 1280 by 960 gives 1228800 + 614400 = 1843200 bytes.
        int w = 1280, h = 960;
        byte[] nv21 = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                int dx = x - w / 2, dy = y - h / 2;
                // A pixel inside the 200-pixel radius around the centre gets the face brightness.
                // For example, the centre (dx = dy = 0) is face, while a corner (dx = -640, dy =
                // -480) is ground.
                nv21[y * w + x] = (byte) (dx * dx + dy * dy < 200 * 200 ? face : ground);
            }
        // Chroma 128 means no colour, so the frame is pure grey levels.
        java.util.Arrays.fill(nv21, w * h, nv21.length, (byte) 128);
        ((CameraSurfaceView) screen.findViewById(R.id.surfaceView)).deliverFrame(nv21, w, h);
    }

    /**
     * Drains every started intent and keeps the last one for the given screen. The others are
     * discarded, so an intent needed later must be taken before this is called.
     */
    Intent waitForStart(Class<?> screen) {
        // A one-element array lets the lambda store the match, since captured locals must be
        // effectively final.
        Intent[] started = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; )
                if (i.getComponent().getClassName().equals(screen.getName())) started[0] = i;
            return started[0] != null;
        });
        return started[0];
    }

    /**
     * Uses the adapter position as given, with no header offset, after laying out the whole list
     * so that the holder exists.
     */
    static View row(RecyclerView list, int position) {
        layOutTall(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
