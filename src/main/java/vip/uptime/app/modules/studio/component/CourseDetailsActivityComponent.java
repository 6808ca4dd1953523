/*
 * Declares the activity-scoped injector that supplies a CourseDetailsActivity with its
 * dependencies through inject.
 */
package vip.uptime.app.modules.studio.component;

import vip.uptime.c.app.modules.studio.ui.activity.CourseDetailsActivity;
import vip.uptime.core.di.scope.ActivityScope;

/**
 * CourseDetailsActivity Component
 */
@ActivityScope
public interface CourseDetailsActivityComponent {
    void inject(CourseDetailsActivity activity);
}
