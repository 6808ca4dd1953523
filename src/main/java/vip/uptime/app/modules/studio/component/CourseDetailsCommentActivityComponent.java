/*
 * Declares the activity-scoped injector that supplies a CourseDetailsCommentActivity with its
 * dependencies through inject.
 */
package vip.uptime.app.modules.studio.component;

import vip.uptime.c.app.modules.studio.ui.activity.CourseDetailsCommentActivity;
import vip.uptime.core.di.scope.ActivityScope;

/**
 * CourseDetailsCommentActivity Component
 */
@ActivityScope
public interface CourseDetailsCommentActivityComponent {
    void inject(CourseDetailsCommentActivity activity);
}
