/*
 * Supplies SysMessagePresenter instances through Dagger's Factory interface, building each from a
 * SysMessageModel and a SysMessageView pulled from their providers. The get method forwards to
 * createPresenter, which constructs a fresh presenter per call with no caching. The static create
 * wraps the two providers in a new factory.
 */
package vip.uptime.app.modules.message.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.message.contract.SysMessageContract;

public final class SysMessagePresenterFactory implements Factory<SysMessagePresenter> {
  private final Provider<SysMessageContract.SysMessageModel> modelProvider;

  private final Provider<SysMessageContract.SysMessageView> viewProvider;

  public SysMessagePresenterFactory(Provider<SysMessageContract.SysMessageModel> modelProvider,
      Provider<SysMessageContract.SysMessageView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SysMessagePresenter get() {
    return createPresenter();
  }

  public SysMessagePresenter createPresenter() {
    // Provider lookups happen here rather than in the constructor, so each presenter sees current
    // provider output.
    return new SysMessagePresenter(modelProvider.get(), viewProvider.get());
  }

  public static SysMessagePresenterFactory create(Provider<SysMessageContract.SysMessageModel> modelProvider,
      Provider<SysMessageContract.SysMessageView> viewProvider) {
    return new SysMessagePresenterFactory(modelProvider, viewProvider);
  }
}
