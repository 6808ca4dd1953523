/*
 * Keeps the View2 passed to its constructor and returns it from provideView, while
 * providePresenter passes the injected LeaveApplyDetailsModel through as
 * LeaveApplyDetailsContract.Model.
 */
package vip.uptime.c.app.modules.add.di;

import vip.uptime.c.app.modules.add.model.LeaveApplyDetailsModel;
import vip.uptime.core.di.scope.ActivityScope;

import vip.uptime.c.app.modules.add.contract.LeaveApplyDetailsContract;

/**
 * Holds the view handed in at construction so the activity-scoped graph can supply
 * LeaveApplyDetailsContract.View2.
 */
public class LeaveApplyDetailsModule {

    private LeaveApplyDetailsContract.View2 view;

    public LeaveApplyDetailsModule(LeaveApplyDetailsContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    LeaveApplyDetailsContract.View2 provideView() {
        return view;
    }

    /**
     * Nothing is wrapped here; the model arrives already built, and this method only narrows its
     * type to the contract interface.
     */
    @ActivityScope
    LeaveApplyDetailsContract.Model providePresenter(LeaveApplyDetailsModel model) {
        return model;
    }
}
