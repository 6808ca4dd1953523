package vip.uptime.c.app.modules.add.di;

import vip.uptime.c.app.modules.add.model.DynamicAddModel;
import vip.uptime.core.di.scope.ActivityScope;

import vip.uptime.c.app.modules.add.contract.DynamicAddContract;

/**
 * Holds the view handed in at construction so the activity-scoped graph can supply it to anything
 * that needs DynamicAddContract.View.
 */
public class DynamicAddModule {
    private DynamicAddContract.View view;

    public DynamicAddModule(DynamicAddContract.View view) {
        this.view = view;
    }

    @ActivityScope
    DynamicAddContract.View provideView() {
        return view;
    }
    @ActivityScope
    DynamicAddContract.Model providePresenter(DynamicAddModel model){
        return model;
    }
}
