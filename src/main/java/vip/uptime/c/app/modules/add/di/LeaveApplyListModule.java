package vip.uptime.c.app.modules.add.di;

import vip.uptime.c.app.modules.add.model.LeaveApplyListModel;
import vip.uptime.core.di.scope.ActivityScope;

import vip.uptime.c.app.modules.add.contract.LeaveApplyListContract;

/**
 * Holds the view handed in at construction so the activity-scoped graph can supply
 * LeaveApplyListContract.View.
 */
public class LeaveApplyListModule {

    private LeaveApplyListContract.View view;

    public LeaveApplyListModule(LeaveApplyListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    LeaveApplyListContract.View provideView() {
        return view;
    }

    @ActivityScope
    LeaveApplyListContract.Model providePresenter(LeaveApplyListModel model) {
        return model;
    }
}
