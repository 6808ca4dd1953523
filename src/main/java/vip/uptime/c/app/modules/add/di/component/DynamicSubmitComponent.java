/*
 * Declares the activity-scoped injector for DynamicSubmitActivity, which DynamicAddComponent
 * implements.
 */
package vip.uptime.c.app.modules.add.di.component;

import vip.uptime.c.app.modules.add.ui.activity.DynamicSubmitActivity;
import vip.uptime.core.di.scope.ActivityScope;

@ActivityScope
public interface DynamicSubmitComponent {
    void inject(DynamicSubmitActivity dynamicAddActivity);
}
