/*
 * Declares the activity-scoped injector that supplies a CourseActivity with its dependencies
 * through inject.
 */
package vip.uptime.app.modules.studio.component;

import vip.uptime.c.app.modules.studio.ui.activity.CourseActivity;
import vip.uptime.core.di.scope.ActivityScope;

/**
 * CourseActivity Component
 */
@ActivityScope
public interface CourseActivityComponent {
    void inject(CourseActivity activity);
}
