/*
 * Declares the activity-scoped injector for LeaveApplyActivity, which ApplyComponent implements.
 */
package vip.uptime.c.app.modules.add.di.component;

import vip.uptime.c.app.modules.add.ui.activity.LeaveApplyActivity;
import vip.uptime.core.di.scope.ActivityScope;

@ActivityScope
public interface LeaveApplyComponent {
    void inject(LeaveApplyActivity leaveApplyActivity);
}
