/*
 * Supplies LeaveApplyDetailsPresenter to Dagger. Each get call constructs one presenter from
 * whatever the model and view providers return at that moment. The factory holds only the two
 * providers and never caches a result, so any scoping must be applied by the component that uses
 * it.
 */
package vip.uptime.c.app.modules.add.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.add.contract.LeaveApplyDetailsContract;

public final class LeaveApplyDetailsPresenterFactory implements Factory<LeaveApplyDetailsPresenter> {
    private final Provider<LeaveApplyDetailsContract.Model> modelProvider;
    private final Provider<LeaveApplyDetailsContract.View2> viewProvider;

    public LeaveApplyDetailsPresenterFactory(Provider<LeaveApplyDetailsContract.Model> modelProvider, Provider<LeaveApplyDetailsContract.View2> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public LeaveApplyDetailsPresenter get() {
        return createPresenter();
    }

    public LeaveApplyDetailsPresenter createPresenter() {
        return new LeaveApplyDetailsPresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Static shorthand for the constructor, taking the same two providers.
     */
    public static LeaveApplyDetailsPresenterFactory create(Provider<LeaveApplyDetailsContract.Model> modelProvider
            , Provider<LeaveApplyDetailsContract.View2> viewProvider) {
        return new LeaveApplyDetailsPresenterFactory(modelProvider, viewProvider);
    }
}
