/*
 * Builds DynamicAddPresenter instances for Dagger by pulling the model and view from their
 * providers. Each get call constructs a new presenter from fresh provider lookups. Nothing is
 * cached here, so any reuse has to come from scoping applied outside this class.
 */
package vip.uptime.c.app.modules.add.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.add.contract.DynamicAddContract;

public final class DynamicAddPresenterFactory implements Factory<DynamicAddPresenter> {
    private final Provider<DynamicAddContract.Model> modelProvider;
    private final Provider<DynamicAddContract.View2> viewProvider;

    public DynamicAddPresenterFactory(Provider<DynamicAddContract.Model> modelProvider, Provider<DynamicAddContract.View2> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public DynamicAddPresenter get() {
        return createPresenter();
    }

    public DynamicAddPresenter createPresenter() {
        return new DynamicAddPresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Static shorthand for the constructor, taking the same two providers.
     */
    public static DynamicAddPresenterFactory create(Provider<DynamicAddContract.Model> modelProvider
            , Provider<DynamicAddContract.View2> viewProvider) {
        return new DynamicAddPresenterFactory(modelProvider, viewProvider);
    }
}
