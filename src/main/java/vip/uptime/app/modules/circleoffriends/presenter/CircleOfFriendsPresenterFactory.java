/*
 * Dagger factory that builds a CircleOfFriendsPresenter from a DynamicModel and a DynamicView
 * supplied by providers. Each get() goes through createPresenter() and returns a new presenter,
 * pulling values from both providers again every time; nothing is cached here.
 */
package vip.uptime.app.modules.circleoffriends.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.circleoffriends.contract.DynamicContract.DynamicModel;
import vip.uptime.c.app.modules.circleoffriends.contract.DynamicContract.DynamicView;

public final class CircleOfFriendsPresenterFactory implements Factory<CircleOfFriendsPresenter> {
  private final Provider<DynamicModel> modelProvider;

  private final Provider<DynamicView> viewProvider;

  public CircleOfFriendsPresenterFactory(
      Provider<DynamicModel> modelProvider, Provider<DynamicView> viewProvider) 
  {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CircleOfFriendsPresenter get()  {
    return createPresenter();
  }

  /**
   * Static entry point equivalent to the constructor; neither provider is called until get() or
   * createPresenter() runs.
   */
  public static CircleOfFriendsPresenterFactory create(
      Provider<DynamicModel> modelProvider, Provider<DynamicView> viewProvider) {
    return new CircleOfFriendsPresenterFactory(modelProvider, viewProvider);
  }

  public CircleOfFriendsPresenter createPresenter() {
    // Java evaluates the arguments left to right, so the model provider is asked before the view
    // provider.
    return new CircleOfFriendsPresenter( modelProvider.get(),  viewProvider.get());
  }
}
