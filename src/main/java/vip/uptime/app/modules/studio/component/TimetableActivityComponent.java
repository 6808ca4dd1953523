/*
 * Declares the activity-scoped injector that supplies a TimetableActivity with its dependencies
 * through inject.
 */
package vip.uptime.app.modules.studio.component;

import vip.uptime.c.app.modules.studio.ui.activity.TimetableActivity;
import vip.uptime.core.di.scope.ActivityScope;

/**
 * TimetableActivity Component
 */
@ActivityScope
public interface TimetableActivityComponent {
    void inject(TimetableActivity activity);
}
