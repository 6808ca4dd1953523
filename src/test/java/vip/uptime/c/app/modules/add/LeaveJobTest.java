package vip.uptime.c.app.modules.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Db;
import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.add.ui.activity.LeaveApplyActivity;

public class LeaveJobTest extends JobTestBase {

    /** The next lesson of a class, as the timetable row passes it to the leave form. */
    private Intent leaveIntent(String classId) {
        Db.Row sch = server.db().where("schedules", s -> s.is("classId", classId)
                && LocalDate.parse(s.s("scheduleDate")).isAfter(server.db().today())).get(0);
        return new Intent(app, LeaveApplyActivity.class)
                .putExtra("class", "中国舞 初级A班")
                .putExtra("time", sch.s("scheduleDate") + " " + sch.s("startTime") + "-" + sch.s("endTime"))
                .putExtra("ks", sch.s("kexiao"))
                .putExtra("leaveDate", sch.s("scheduleDate"))
                .putExtra("scheduleId", sch.s("scheduleId"));
    }

    @Test
    public void askForLeaveSendsLessonAndReason() {
        signIn("13800000001", "student123");
        Intent intent = leaveIntent("301");
        LeaveApplyActivity a = start(LeaveApplyActivity.class, intent).get();
        assertEquals("中国舞 初级A班", ((TextView) a.findViewById(R.id.tv_className)).getText().toString());
        a.findViewById(R.id.tv_reason).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_0).performClick();
        a.findViewById(R.id.tv_submit).performClick();
        waitFor("the request to be sent", () -> a.isFinishing());
        Db.Row leave = server.db().t("leaves").get(0);
        assertEquals(intent.getStringExtra("scheduleId"), leave.s("scheduleId"));
        assertEquals("生病了", leave.s("reason"));
        assertEquals("1001", leave.s("userId"));
    }
}
