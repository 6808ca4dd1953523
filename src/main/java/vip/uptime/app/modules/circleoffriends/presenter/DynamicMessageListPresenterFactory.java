/*
 * Dagger factory that produces DynamicMessageListPresenter instances from a MessageModel and a
 * MessageView provider. get() and createPresenter() are interchangeable: each call builds a new
 * presenter and pulls a fresh value from both providers, keeping no state beyond the two provider
 * references.
 */
package vip.uptime.app.modules.circleoffriends.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.circleoffriends.contract.MessageContract.MessageModel;
import vip.uptime.c.app.modules.circleoffriends.contract.MessageContract.MessageView;

public final class DynamicMessageListPresenterFactory
    implements Factory<DynamicMessageListPresenter> {
  private final Provider<MessageModel> modelProvider;

  private final Provider<MessageView> viewProvider;

  public DynamicMessageListPresenterFactory(
      Provider<MessageModel> modelProvider, Provider<MessageView> viewProvider) 
  {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public DynamicMessageListPresenter get()
   {
    return createPresenter();
  }

  /**
   * Same as calling the constructor; the providers stay untouched until a presenter is created.
   */
  public static DynamicMessageListPresenterFactory create(
      Provider<MessageModel> modelProvider, Provider<MessageView> viewProvider) {
    return new DynamicMessageListPresenterFactory(modelProvider, viewProvider);
  }

  public DynamicMessageListPresenter createPresenter() {
    // Arguments are evaluated left to right, so the model provider is queried before the view
    // provider.
    return new DynamicMessageListPresenter( modelProvider.get(),  viewProvider.get());
  }
}
