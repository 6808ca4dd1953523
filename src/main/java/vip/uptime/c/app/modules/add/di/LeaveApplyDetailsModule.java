package vip.uptime.c.app.modules.add.di;

import vip.uptime.c.app.modules.add.model.LeaveApplyDetailsModel;
import vip.uptime.core.di.scope.ActivityScope;

import vip.uptime.c.app.modules.add.contract.LeaveApplyDetailsContract;

/**
 * Holds the view handed in at construction so the activity-scoped graph can supply
 * LeaveApplyDetailsContract.View.
 */
public class LeaveApplyDetailsModule {

    private LeaveApplyDetailsContract.View view;

    public LeaveApplyDetailsModule(LeaveApplyDetailsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    LeaveApplyDetailsContract.View provideView() {
        return view;
    }

    @ActivityScope
    LeaveApplyDetailsContract.Model providePresenter(LeaveApplyDetailsModel model) {
        return model;
    }
}
