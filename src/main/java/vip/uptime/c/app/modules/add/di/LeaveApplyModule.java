package vip.uptime.c.app.modules.add.di;

import vip.uptime.c.app.modules.add.model.LeaveApplyModel;
import vip.uptime.core.di.scope.ActivityScope;

import vip.uptime.c.app.modules.add.contract.LeaveApplyContract;

/**
 * Holds the view handed in at construction so the activity-scoped graph can supply
 * LeaveApplyContract.View.
 */
public class LeaveApplyModule {

    private LeaveApplyContract.View view;

    public LeaveApplyModule(LeaveApplyContract.View view) {
        this.view = view;
    }

    @ActivityScope
    LeaveApplyContract.View provideView() {
        return view;
    }

    @ActivityScope
    LeaveApplyContract.Model providePresenter(LeaveApplyModel model) {
        return model;
    }
}
