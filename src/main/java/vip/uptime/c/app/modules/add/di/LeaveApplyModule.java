package vip.uptime.c.app.modules.add.di;

import vip.uptime.c.app.modules.add.model.LeaveApplyModel;
import vip.uptime.core.di.scope.ActivityScope;

import vip.uptime.c.app.modules.add.contract.LeaveApplyContract;

/**
 * Holds the view handed in at construction so the activity-scoped graph can supply
 * LeaveApplyContract.View2.
 */
public class LeaveApplyModule {

    private LeaveApplyContract.View2 view;

    public LeaveApplyModule(LeaveApplyContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    LeaveApplyContract.View2 provideView() {
        return view;
    }

    @ActivityScope
    LeaveApplyContract.Model providePresenter(LeaveApplyModel model) {
        return model;
    }
}
