/*
 * Declares an activity-scoped component whose one method takes a FaceClockInActivity to inject
 * into.
 */
package vip.uptime.c.app.modules.teacher.di;

import vip.uptime.c.app.modules.teacher.ui.activity.FaceClockInActivity;
import vip.uptime.core.di.scope.ActivityScope;

@ActivityScope
public interface FaceClockInActivityComponent {

    void inject(FaceClockInActivity activity);
}
