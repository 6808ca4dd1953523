package vip.uptime.c.app.modules.circleoffriends;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.android.controller.ActivityController;

import vip.uptime.c.app.JobTestBase;

/**
 * Destroys the screens a test started, so that none of them stays subscribed to the shared
 * EventBus and answers the events (with requests of its own) of the next test.
 */
public abstract class ClosingJobTestBase extends JobTestBase {
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Override
    protected <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = super.start(type, intent);
        started.add(controller);
        return controller;
    }

    @After
    public void destroyStartedScreens() {
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException | AssertionError ignored) {
                // already finished or destroyed
            }
        }
    }
}
