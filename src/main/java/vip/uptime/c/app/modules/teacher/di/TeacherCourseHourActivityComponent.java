/*
 * Declares an activity-scoped component whose one method takes a TeacherCourseHourActivity to
 * inject into.
 */
package vip.uptime.c.app.modules.teacher.di;

import vip.uptime.c.app.modules.teacher.ui.activity.TeacherCourseHourActivity;
import vip.uptime.core.di.scope.ActivityScope;

@ActivityScope
public interface TeacherCourseHourActivityComponent {

    void inject(TeacherCourseHourActivity activity);
}
