package vip.uptime.c.app.modules.add.di;

import vip.uptime.c.app.modules.add.model.DynamicAddModel;
import vip.uptime.core.di.scope.ActivityScope;

import vip.uptime.c.app.modules.add.contract.DynamicAddContract;

/**
 * Holds the view handed in at construction so the activity-scoped graph can supply it to anything
 * that needs DynamicAddContract.View2.
 */
public class DynamicAddModule {
    private DynamicAddContract.View2 view;

    public DynamicAddModule(DynamicAddContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    DynamicAddContract.View2 provideView() {
        return view;
    }
    @ActivityScope
    DynamicAddContract.Model providePresenter(DynamicAddModel model){
        return model;
    }
}
