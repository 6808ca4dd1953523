/*
 * Supplies FansListPresenter instances through Dagger's Factory interface, building each one from
 * a model and a view taken from their providers at that moment. Both get and createPresenter build
 * a new presenter per call, so nothing is cached here. The static create returns a factory wired
 * to the given providers.
 */
package vip.uptime.app.modules.message.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.message.contract.FansListContract;

public final class FansListPresenterFactory implements Factory<FansListPresenter> {
  private final Provider<FansListContract.FansListContractModel> modelProvider;

  private final Provider<FansListContract.FansListContractView> viewProvider;

  public FansListPresenterFactory(Provider<FansListContract.FansListContractModel> modelProvider,
      Provider<FansListContract.FansListContractView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public FansListPresenter get() {
    return createPresenter();
  }

  public FansListPresenter createPresenter() {
    // The model provider is queried before the view provider on each call.
    return new FansListPresenter(modelProvider.get(), viewProvider.get());
  }

  public static FansListPresenterFactory create(Provider<FansListContract.FansListContractModel> modelProvider,
      Provider<FansListContract.FansListContractView> viewProvider) {
    return new FansListPresenterFactory(modelProvider, viewProvider);
  }
}
