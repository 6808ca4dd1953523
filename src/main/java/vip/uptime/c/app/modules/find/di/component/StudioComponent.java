/*
 * Activity-scoped injector contract for the studio list that supplies the presenter to either the
 * activity or the fragment.
 */
package vip.uptime.c.app.modules.find.di.component;

import vip.uptime.c.app.modules.find.ui.activity.StudioActivity;
import vip.uptime.c.app.modules.find.ui.fragment.StudioFragment;
import vip.uptime.core.di.scope.ActivityScope;

@ActivityScope
public interface StudioComponent {

    void inject(StudioActivity activity);

    void inject(StudioFragment fragment);

}
