package vip.uptime.app.modules.message.presenter;

import javax.inject.Provider;

import vip.uptime.c.app.modules.message.contract.PraiseListContract;

/**
 * Builds a PraiseListPresenter from a model and a view provider; each get call creates a new
 * presenter.
 */
public final class PraiseListPresenterFactory implements a.a.b<PraiseListPresenter> {
  private final Provider<PraiseListContract.Model> modelProvider;

  private final Provider<PraiseListContract.View> viewProvider;

  public PraiseListPresenterFactory(Provider<PraiseListContract.Model> modelProvider,
      Provider<PraiseListContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PraiseListPresenter get() {
    return createPresenter();
  }

  public PraiseListPresenter createPresenter() {
    // Both providers are queried on every call, so nothing is cached between presenters.
    return new PraiseListPresenter(modelProvider.get(), viewProvider.get());
  }

  public static PraiseListPresenterFactory create(Provider<PraiseListContract.Model> modelProvider,
      Provider<PraiseListContract.View> viewProvider) {
    return new PraiseListPresenterFactory(modelProvider, viewProvider);
  }
}
