/*
 * Supplies PraiseListPresenter instances through Dagger's Factory interface from a
 * PraiseListContract model provider and a PraiseListContractView provider. Both get and
 * createPresenter construct a new presenter per call from values the providers return at that
 * moment. The static create just builds a factory around the same providers.
 */
package vip.uptime.app.modules.message.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.message.contract.PraiseContract;

public final class PraiseListPresenterFactory implements Factory<PraiseListPresenter> {
  private final Provider<PraiseContract.PraiseListContract> modelProvider;

  private final Provider<PraiseContract.PraiseListContractView> viewProvider;

  public PraiseListPresenterFactory(Provider<PraiseContract.PraiseListContract> modelProvider,
      Provider<PraiseContract.PraiseListContractView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PraiseListPresenter get() {
    return createPresenter();
  }

  public PraiseListPresenter createPresenter() {
    // Model comes first in the constructor call, matching the order the providers are read.
    return new PraiseListPresenter(modelProvider.get(), viewProvider.get());
  }

  public static PraiseListPresenterFactory create(Provider<PraiseContract.PraiseListContract> modelProvider,
      Provider<PraiseContract.PraiseListContractView> viewProvider) {
    return new PraiseListPresenterFactory(modelProvider, viewProvider);
  }
}
