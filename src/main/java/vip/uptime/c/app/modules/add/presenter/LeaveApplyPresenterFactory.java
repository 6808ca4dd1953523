/*
 * Provides LeaveApplyPresenter to Dagger. Each get call builds a new presenter from the current
 * model and view returned by the two providers. No instance is cached, so any scope has to be
 * enforced by the component that uses this factory.
 */
package vip.uptime.c.app.modules.add.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.add.contract.LeaveApplyContract;

public final class LeaveApplyPresenterFactory implements Factory<LeaveApplyPresenter> {
    private final Provider<LeaveApplyContract.Model> modelProvider;
    private final Provider<LeaveApplyContract.View2> viewProvider;

    public LeaveApplyPresenterFactory(Provider<LeaveApplyContract.Model> modelProvider, Provider<LeaveApplyContract.View2> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public LeaveApplyPresenter get() {
        return createPresenter();
    }

    public LeaveApplyPresenter createPresenter() {
        return new LeaveApplyPresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Static shorthand for the constructor, taking the same two providers.
     */
    public static LeaveApplyPresenterFactory create(Provider<LeaveApplyContract.Model> modelProvider
            , Provider<LeaveApplyContract.View2> viewProvider) {
        return new LeaveApplyPresenterFactory(modelProvider, viewProvider);
    }
}
