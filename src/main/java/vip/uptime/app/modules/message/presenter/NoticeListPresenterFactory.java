/*
 * Supplies NoticeListPresenter instances through Dagger's Factory interface, pairing a
 * NoticeListContract model with a NoticeListContractView. The get method delegates to
 * createPresenter, which builds a new presenter from fresh provider lookups each time. The static
 * create is a shorthand for the constructor.
 */
package vip.uptime.app.modules.message.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.message.contract.NoticeContract;

public final class NoticeListPresenterFactory implements Factory<NoticeListPresenter> {
  private final Provider<NoticeContract.NoticeListContract> modelProvider;

  private final Provider<NoticeContract.NoticeListContractView> viewProvider;

  public NoticeListPresenterFactory(Provider<NoticeContract.NoticeListContract> modelProvider,
      Provider<NoticeContract.NoticeListContractView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public NoticeListPresenter get() {
    return createPresenter();
  }

  public NoticeListPresenter createPresenter() {
    // Nothing is cached, so two get calls yield two distinct presenters.
    return new NoticeListPresenter(modelProvider.get(), viewProvider.get());
  }

  public static NoticeListPresenterFactory create(Provider<NoticeContract.NoticeListContract> modelProvider,
      Provider<NoticeContract.NoticeListContractView> viewProvider) {
    return new NoticeListPresenterFactory(modelProvider, viewProvider);
  }
}
