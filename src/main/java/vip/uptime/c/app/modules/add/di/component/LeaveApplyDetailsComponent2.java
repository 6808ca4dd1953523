/*
 * Declares the activity-scoped injector for LeaveApplyDetailsActivity; LeaveApplyDetailsComponent
 * implements it, and its Builder returns this type.
 */
package vip.uptime.c.app.modules.add.di.component;

import vip.uptime.c.app.modules.add.ui.activity.LeaveApplyDetailsActivity;
import vip.uptime.core.di.scope.ActivityScope;

@ActivityScope
public interface LeaveApplyDetailsComponent2 {
    void inject(LeaveApplyDetailsActivity leaveApplyDetailsActivity);
}
