/*
 * Declares an activity-scoped component whose single method takes an EnrollStudentDetailsActivity
 * to inject into.
 */
package vip.uptime.c.app.modules.teacher.di;

import vip.uptime.c.app.modules.teacher.ui.activity.EnrollStudentDetailsActivity;
import vip.uptime.core.di.scope.ActivityScope;

@ActivityScope
public interface EnrollStudentDetailsActivityComponent {

    void inject(EnrollStudentDetailsActivity activity);
}
