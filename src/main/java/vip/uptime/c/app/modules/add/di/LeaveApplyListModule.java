package vip.uptime.c.app.modules.add.di;

import vip.uptime.c.app.modules.add.model.LeaveApplyListModel;
import vip.uptime.core.di.scope.ActivityScope;

import vip.uptime.c.app.modules.add.contract.LeaveApplyListContract;

/**
 * Holds the view handed in at construction so the activity-scoped graph can supply
 * LeaveApplyListContract.View2.
 */
public class LeaveApplyListModule {

    private LeaveApplyListContract.View2 view;

    public LeaveApplyListModule(LeaveApplyListContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    LeaveApplyListContract.View2 provideView() {
        return view;
    }

    @ActivityScope
    LeaveApplyListContract.Model providePresenter(LeaveApplyListModel model) {
        return model;
    }
}
