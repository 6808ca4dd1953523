/*
 * Binding source for the studio list: it keeps the view supplied by the activity or fragment and
 * exposes StudioModel as the studio contract's Model for the factories in this package.
 */
package vip.uptime.c.app.modules.find.di.module;

import vip.uptime.c.app.modules.find.contract.StudioContract;
import vip.uptime.app.modules.find.model.StudioModel;
import vip.uptime.core.di.scope.ActivityScope;

public class StudioModule {

    private StudioContract.View2 view;

    public StudioModule(StudioContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    StudioContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    StudioContract.Model provideModel(StudioModel model) {
        return model;
    }

}
