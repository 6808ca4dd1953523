/*
 * Declares an activity-scoped component whose one method injects the dependencies of a
 * NoticeListActivity.
 */
package vip.uptime.app.modules.message.component;

import vip.uptime.c.app.modules.message.ui.activity.NoticeListActivity;
import vip.uptime.core.di.scope.ActivityScope;

@ActivityScope
public interface NoticeListActivityComponent {
    void inject(NoticeListActivity noticeListActivity);
}
