package vip.uptime.app.modules.message.presenter;

import javax.inject.Provider;

import vip.uptime.c.app.modules.message.contract.SysMessageContract;

/**
 * Builds a SysMessagePresenter from a model and a view provider; each get call creates a new
 * presenter.
 */
public final class SysMessagePresenterFactory implements a.a.b<SysMessagePresenter> {
  private final Provider<SysMessageContract.Model> modelProvider;

  private final Provider<SysMessageContract.View> viewProvider;

  public SysMessagePresenterFactory(Provider<SysMessageContract.Model> modelProvider,
      Provider<SysMessageContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SysMessagePresenter get() {
    return createPresenter();
  }

  public SysMessagePresenter createPresenter() {
    // Both providers are queried on every call, so nothing is cached between presenters.
    return new SysMessagePresenter(modelProvider.get(), viewProvider.get());
  }

  public static SysMessagePresenterFactory create(Provider<SysMessageContract.Model> modelProvider,
      Provider<SysMessageContract.View> viewProvider) {
    return new SysMessagePresenterFactory(modelProvider, viewProvider);
  }
}
