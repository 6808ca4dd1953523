/*
 * Declares the activity-scoped injector for MainActivity; DaggerMainComponent implements it by
 * setting the activity's presenter.
 */
package vip.uptime.c.app.modules.welcome.di.component;

import vip.uptime.c.app.modules.welcome.ui.activity.MainActivity;
import vip.uptime.core.di.scope.ActivityScope;

@ActivityScope
public interface MainComponent {
    void inject(MainActivity activity);
}
