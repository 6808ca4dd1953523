/*
 * Declares the activity-scoped injector that supplies a MediaPlayActivity with its dependencies
 * through inject.
 */
package vip.uptime.app.modules.studio.component;

import vip.uptime.c.app.modules.studio.ui.activity.MediaPlayActivity;
import vip.uptime.core.di.scope.ActivityScope;

/**
 * MediaPlayActivity Component
 */
@ActivityScope
public interface MediaPlayActivityComponent {
    void inject(MediaPlayActivity activity);
}
