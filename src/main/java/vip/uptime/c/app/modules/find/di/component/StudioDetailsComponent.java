/*
 * Activity-scoped injector contract that supplies the studio details screen with its presenter.
 */
package vip.uptime.c.app.modules.find.di.component;

import vip.uptime.c.app.modules.find.ui.activity.StudioDetailsActivity;
import vip.uptime.core.di.scope.ActivityScope;

@ActivityScope
public interface StudioDetailsComponent {
    void inject(StudioDetailsActivity activity);
}
