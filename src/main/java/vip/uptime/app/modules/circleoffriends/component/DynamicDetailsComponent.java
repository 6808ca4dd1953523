/*
 * Single injection entry point for the activity-scoped details graph, supplying
 * DynamicDetailsActivity with its presenter.
 */
package vip.uptime.app.modules.circleoffriends.component;

import vip.uptime.c.app.modules.circleoffriends.ui.activity.DynamicDetailsActivity;
import vip.uptime.core.di.scope.ActivityScope;

@ActivityScope
public interface DynamicDetailsComponent {
    void inject(DynamicDetailsActivity dynamicDetailsActivity);
}
