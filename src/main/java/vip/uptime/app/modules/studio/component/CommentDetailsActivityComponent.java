/*
 * Declares the activity-scoped injector that supplies a CommentDetailsActivity with its
 * dependencies through inject.
 */
package vip.uptime.app.modules.studio.component;

import vip.uptime.c.app.modules.studio.ui.activity.CommentDetailsActivity;
import vip.uptime.core.di.scope.ActivityScope;

/**
 * CommentDetailsActivity Component
 */
@ActivityScope
public interface CommentDetailsActivityComponent {
    void inject(CommentDetailsActivity activity);
}
