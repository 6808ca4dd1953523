/*
 * Declares the activity-scoped injector that gives an AlbumActivity its dependencies through
 * inject.
 */
package vip.uptime.app.modules.studio.component;

import vip.uptime.c.app.modules.studio.ui.activity.AlbumActivity;
import vip.uptime.core.di.scope.ActivityScope;

/**
 * AlbumActivity Component
 */
@ActivityScope
public interface AlbumActivityComponent {
    void inject(AlbumActivity activity);
}
