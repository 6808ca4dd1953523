package vip.uptime.app.modules.message.presenter;

import javax.inject.Provider;

import vip.uptime.c.app.modules.message.contract.FansListContract;

/**
 * Builds a FansListPresenter from a model and a view provider; each call to get yields a new
 * presenter.
 */
public final class FansListPresenterFactory implements a.a.b<FansListPresenter> {
  private final Provider<FansListContract.Model> modelProvider;

  private final Provider<FansListContract.View> viewProvider;

  public FansListPresenterFactory(Provider<FansListContract.Model> modelProvider,
      Provider<FansListContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public FansListPresenter get() {
    return createPresenter();
  }

  public FansListPresenter createPresenter() {
    // Both providers are asked again on every call, so the presenter gets whatever instances they
    // hand out at that moment.
    return new FansListPresenter(modelProvider.get(), viewProvider.get());
  }

  public static FansListPresenterFactory create(Provider<FansListContract.Model> modelProvider,
      Provider<FansListContract.View> viewProvider) {
    return new FansListPresenterFactory(modelProvider, viewProvider);
  }
}
