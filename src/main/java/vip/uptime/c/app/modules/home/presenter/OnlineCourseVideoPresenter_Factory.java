/*
 * Dagger factory that builds OnlineCourseVideoPresenter objects from a model provider and a View2
 * provider, both held since construction. get delegates to provideInstance, which asks each
 * provider for a value on every call and builds a new presenter each time, so this factory caches
 * no presenter.
 */
package vip.uptime.c.app.modules.home.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import vip.uptime.c.app.modules.home.contract.VideoContract;

public final class OnlineCourseVideoPresenter_Factory implements Factory<OnlineCourseVideoPresenter> {
  private final Provider<VideoContract.Model> modelProvider;

  private final Provider<VideoContract.View2> viewProvider;

  public OnlineCourseVideoPresenter_Factory(
      Provider<VideoContract.Model> modelProvider,
      Provider<VideoContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public OnlineCourseVideoPresenter get() {
    return provideInstance();
  }

  public OnlineCourseVideoPresenter provideInstance() {
    return new OnlineCourseVideoPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, keeping the same two providers.
   */
  public static OnlineCourseVideoPresenter_Factory create(
      Provider<VideoContract.Model> modelProvider,
      Provider<VideoContract.View2> viewProvider) {
    return new OnlineCourseVideoPresenter_Factory(modelProvider, viewProvider);
  }
}
