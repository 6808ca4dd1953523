/*
 * Simulates tapping push notifications. Each tap hands a message with moduleType and moduleId
 * extras to the push agent's click handler, while the process list fakes the app as foreground or
 * cached. In the foreground, the tap opens the details screen directly. In the background, it
 * starts the splash, which opens the details for a result and then moves on to the main screen. A
 * tap missing either extra, or carrying an empty ID, starts nothing.
 */
package vip.uptime.c.app.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.util.Collections;

import org.junit.Test;

import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.modules.circleoffriends.ui.activity.DynamicDetailsActivity;
import vip.uptime.c.app.modules.studio.ui.activity.MediaPlayActivity;
import vip.uptime.c.app.modules.teacher.ui.activity.TeacherHomeworkScoreActivity;
import vip.uptime.c.app.modules.welcome.ui.activity.MainActivity;
import vip.uptime.c.app.modules.welcome.ui.activity.WelcomeActivity;

public class PushTapJobTest extends JobTestBase {
    @Test
    public void tappedPushOpensItsDetailsDirectlyOrThroughTheSplash() {
        signIn("13800000001", "student123");
        // Clearing earlier started activities makes the next one read come from the tap.
        shadowOf(app).clearNextStartedActivities();
        inForeground(true);
        // Type 201 opens a dynamic's details, carrying the ID as dynamicId.
        tap("201", "7001");
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(DynamicDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("7001", details.getStringExtra("dynamicId"));

        inForeground(false);
        // Types 101 and 104 lead to different detail screens. Both are reached through the splash,
        // with the ID passed as ObjectId.
        throughTheSplash("101", "9001", MediaPlayActivity.class);
        throughTheSplash("104", "8001", TeacherHomeworkScoreActivity.class);
    }

    /** The splash opens the details for a result, and routes on to main once they are left. */
    private void throughTheSplash(String moduleType, String moduleId, Class<?> details) {
        tap(moduleType, moduleId);
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), splash.getComponent().getClassName());
        WelcomeActivity welcome = start(WelcomeActivity.class, splash).get();
        Intent opened = shadowOf(welcome).getNextStartedActivity();
        assertEquals(details.getName(), opened.getComponent().getClassName());
        assertEquals(moduleId, opened.getStringExtra("ObjectId"));
        // Returning a result (code 0, no data) from the details is what sends the splash on to the
        // main screen.
        shadowOf(welcome).receiveResult(opened, 0, null);
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushMissingTypeOrIdDoesNothing() {
        // There is no sign-in here. The started list is cleared so that any start caused by the
        // taps would show up.
        shadowOf(app).clearNextStartedActivities();
        inForeground(true);
        tap("201", null);
        tap(null, "7001");
        tap("101", "");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private void tap(String moduleType, String moduleId) {
        UMessage message = new UMessage();
        // A null argument leaves the extra out entirely, which is how the missing-field cases are
        // built.
        if (moduleType != null) message.extra.put("moduleType", moduleType);
        if (moduleId != null) message.extra.put("moduleId", moduleId);
        PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, message);
    }

    private void inForeground(boolean foreground) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        // Foreground importance selects the direct route, and cached importance selects the splash
        // route.
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // The fake process list holds only this app's own entry.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }
}
