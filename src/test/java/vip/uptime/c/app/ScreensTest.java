/*
 * Opens each activity the app manifest declares, and each fragment from a fixed list, with a user
 * signed in, and collects failures instead of stopping at the first. Robolectric builds and sets
 * up each activity. If the activity's class extends a generic superclass, reflection then checks
 * that a presenter field is set. Each fragment is added to a fresh AppCompat host and must produce
 * a view. A failure records the thrown error and the first stack frame from the app's own classes.
 * Each test ends by asserting the list is empty, with the joined list as the message.
 */
package vip.uptime.c.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Every screen the manifest declares, and every fragment, opens for a signed-in user: its component
 * is built, its layout inflated and bound, and the presenter it reads is injected.
 */
public class ScreensTest extends JobTestBase {
    @Test
    public void everyScreenOpensWithItsPresenter() throws Exception {
        // Signing in first lets screens that read the saved user open as signed in.
        signIn("13900000001", "teacher123");
        List<String> failures = new ArrayList<>();
        // GET_ACTIVITIES fills the activities array from the app's manifest.
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            // Nothing starts ClockInTodayActivity and no API serves its lists (README).
            if (info.name.endsWith(".ClockInTodayActivity")) continue;
            try {
                // A name that is not an Activity makes asSubclass throw ClassCastException, which
                // the catch records.
                Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
                // setup runs the activity through create, start and resume, so layout inflation
                // and injection both happen here.
                Activity activity = Robolectric.buildActivity(type, new Intent(app, type)).setup().get();
                if (presenterMissing(activity)) failures.add(info.name + ": no presenter");
            } catch (Throwable e) {
                // Throwable is caught so that errors, not only exceptions, from one screen are
                // listed with the rest.
                failures.add(info.name + ": " + e + " at " + firstAppFrame(e));
            }
        }
        // An empty list passes, and otherwise the message lists one failure per line.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /** The fragments with a no-argument constructor (CommentListFragment opens in MediaPlayActivity). */
    private static final String[] FRAGMENTS = {
            "add.ui.fragment.LeaveApplyListFragment", "circleoffriends.ui.fragment.CircleOfFriendsFragment",
            "find.ui.fragment.FindFragment", "find.ui.fragment.StudioFragment", "home.ui.fragment.HomeFragment",
            "home.ui.fragment.HomeListFragment", "home.ui.fragment.KcdHomeFragment",
            "message.ui.fragment.ContactsIMGroupListFragment", "message.ui.fragment.ContactsIMStudentListFragment",
            "message.ui.fragment.ContactsListFragment", "message.ui.fragment.IMMessageFragment",
            "message.ui.fragment.MessageFragment", "message.ui.fragment.SysMessageFragment",
            "studio.ui.fragment.MediaPlayFragment",
            "studio.ui.fragment.StudentCourseVideoListFragment", "studio.ui.fragment.StudentHomeworkVideoListFragment",
            "studio.ui.fragment.TimetableListFragment", "studio.ui.fragment.TimetableListTeacherUserFragment",
            "studio.ui.fragment.VRMediaPlayFragment", "teacher.ui.fragment.ClockInSelectClassFragment",
            "teacher.ui.fragment.ClockInSelectQueryFragment", "user.ui.fragment.UserLikeListFragment",
            "user.ui.fragment.chaoche.ChaocheUserFragment", "user.ui.fragment.registe.RegisteUserFragment",
            "user.ui.fragment.student.StudentTimetableListFragment", "user.ui.fragment.student.StudentUserFragment",
            "user.ui.fragment.teacher.TeacherUserFragment"};

    @Test
    public void everyFragmentOpensInAHost() {
        signIn("13900000001", "teacher123");
        List<String> failures = new ArrayList<>();
        for (String name : FRAGMENTS) {
            try {
                // Names are relative to the modules package, and newInstance needs a public
                // no-argument constructor.
                Fragment fragment = (Fragment) Class.forName("vip.uptime.c.app.modules." + name).newInstance();
                // An empty Bundle gives fragments that read their arguments a non-null one.
                fragment.setArguments(new Bundle());
                FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
                // commitNow runs the transaction at once, so the view check below sees the result
                // of onCreateView.
                host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
                if (fragment.getView() == null) failures.add(name + ": no view");
            } catch (Throwable e) {
                failures.add(name + ": " + e + " at " + firstAppFrame(e));
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    private static StackTraceElement firstAppFrame(Throwable e) {
        // Walks the cause chain, so a wrapped error is traced to the app frame deepest in its
        // causes.
        for (Throwable t = e; t != null; t = t.getCause()) {
            for (StackTraceElement frame : t.getStackTrace()) {
                // Frames are matched by the "vip." class-name prefix.
                if (frame.getClassName().startsWith("vip.")) return frame;
            }
        }
        // With no app frame, null is returned and prints as "null" in the failure line.
        return null;
    }

    /** A screen built on a presenter type (BaseActivity<P>) must have a presenter field set. */
    private static boolean presenterMissing(Activity activity) throws IllegalAccessException {
        // Only a class whose direct superclass is generic is checked: a class extending
        // BaseActivity<P> goes on, while a plain Activity subclass returns false.
        if (!(activity.getClass().getGenericSuperclass() instanceof ParameterizedType)) return false;
        // Climbs from the screen's class up to, but not including, Activity, reading each class's
        // own fields, private ones too.
        for (Class<?> c = activity.getClass(); c != Activity.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Matches field names case-insensitively, so "mPresenter" counts.
                if (!f.getName().toLowerCase().contains("presenter")) continue;
                f.setAccessible(true);
                // Any one non-null matching field is enough.
                if (f.get(activity) != null) return false;
            }
        }
        // Reached when every matching field is null or none exists.
        return true;
    }
}
