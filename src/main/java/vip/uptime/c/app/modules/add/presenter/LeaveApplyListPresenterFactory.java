package vip.uptime.c.app.modules.add.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.add.contract.LeaveApplyListContract;

/**
 * Dagger factory for the list presenter; model and view are fetched from providers on every get.
 */
public final class LeaveApplyListPresenterFactory implements Factory<LeaveApplyListPresenter> {
    private final Provider<LeaveApplyListContract.Model> modelProvider;
    private final Provider<LeaveApplyListContract.View2> viewProvider;

    public LeaveApplyListPresenterFactory(Provider<LeaveApplyListContract.Model> modelProvider, Provider<LeaveApplyListContract.View2> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    /**
     * Returns a new instance per call through createPresenter.
     */
    @Override
    public LeaveApplyListPresenter get() {
        return createPresenter();
    }

    public LeaveApplyListPresenter createPresenter() {
        return new LeaveApplyListPresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Wraps the providers only; nothing is built until get is called.
     */
    public static LeaveApplyListPresenterFactory create(Provider<LeaveApplyListContract.Model> modelProvider
            , Provider<LeaveApplyListContract.View2> viewProvider) {
        return new LeaveApplyListPresenterFactory(modelProvider, viewProvider);
    }
}
