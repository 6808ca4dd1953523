/*
 * Declares the activity-scoped injector for LeaveApplyListActivity; LeaveApplyListComponent
 * implements it, and its Builder returns this type.
 */
package vip.uptime.c.app.modules.add.di.component;

import vip.uptime.c.app.modules.add.ui.activity.LeaveApplyListActivity;
import vip.uptime.core.di.scope.ActivityScope;

@ActivityScope
public interface LeaveApplyListComponent2 {
    void inject(LeaveApplyListActivity leaveApplyListActivity);
}
