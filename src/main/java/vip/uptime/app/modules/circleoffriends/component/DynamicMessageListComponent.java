/*
 * Single injection entry point for the activity-scoped message list graph, supplying
 * DynamicMessageListActivity with its presenter.
 */
package vip.uptime.app.modules.circleoffriends.component;

import vip.uptime.c.app.modules.circleoffriends.ui.activity.DynamicMessageListActivity;
import vip.uptime.core.di.scope.ActivityScope;

@ActivityScope
public interface DynamicMessageListComponent {
    void inject(DynamicMessageListActivity dynamicMessageListActivity);
}
