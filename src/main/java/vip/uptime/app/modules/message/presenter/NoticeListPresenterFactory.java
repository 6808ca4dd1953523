package vip.uptime.app.modules.message.presenter;

import javax.inject.Provider;

import vip.uptime.c.app.modules.message.contract.NoticeListContract;

/**
 * Builds a NoticeListPresenter from a model and a view provider; each get call creates a new
 * presenter.
 */
public final class NoticeListPresenterFactory implements a.a.b<NoticeListPresenter> {
  private final Provider<NoticeListContract.Model> modelProvider;

  private final Provider<NoticeListContract.View> viewProvider;

  public NoticeListPresenterFactory(Provider<NoticeListContract.Model> modelProvider,
      Provider<NoticeListContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public NoticeListPresenter get() {
    return createPresenter();
  }

  public NoticeListPresenter createPresenter() {
    // Both providers are queried on every call, so nothing is cached between presenters.
    return new NoticeListPresenter(modelProvider.get(), viewProvider.get());
  }

  public static NoticeListPresenterFactory create(Provider<NoticeListContract.Model> modelProvider,
      Provider<NoticeListContract.View> viewProvider) {
    return new NoticeListPresenterFactory(modelProvider, viewProvider);
  }
}
