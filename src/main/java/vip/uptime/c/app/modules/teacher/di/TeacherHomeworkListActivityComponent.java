/*
 * Declares an activity-scoped component for the teacher homework list screen; its one method takes
 * a TeacherHomeworkListActivity to inject into.
 */
package vip.uptime.c.app.modules.teacher.di;

import vip.uptime.c.app.modules.teacher.ui.activity.TeacherHomeworkListActivity;
import vip.uptime.core.di.scope.ActivityScope;

/**
 * @des 讲师作业列表 -> Component
 */
@ActivityScope
public interface TeacherHomeworkListActivityComponent {

    void inject(TeacherHomeworkListActivity activity);
}
