/*
 * Produces the VideoContract.Model binding. get() obtains an OnlineCourseVideoModel from
 * modelProvider, passes it through OnlineCourseVideoModule.provideModel and refuses a null result.
 * The constructor and the static create method only store their arguments.
 */
package vip.uptime.app.modules.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.home.contract.VideoContract;
import vip.uptime.c.app.modules.home.model.OnlineCourseVideoModel;

public final class OnlineCourseVideoPresenterFactory implements Factory<VideoContract.Model> {
  private final OnlineCourseVideoModule module;

  private final Provider<OnlineCourseVideoModel> modelProvider;

  public OnlineCourseVideoPresenterFactory(OnlineCourseVideoModule module,
      Provider<OnlineCourseVideoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoContract.Model get() {
    return providePresenter();
  }

  public VideoContract.Model providePresenter() {
    // Each call asks modelProvider again, so any reuse of one model instance comes from that
    // provider, not from this factory. A null throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OnlineCourseVideoPresenterFactory create(OnlineCourseVideoModule module,
      Provider<OnlineCourseVideoModel> modelProvider) {
    return new OnlineCourseVideoPresenterFactory(module, modelProvider);
  }
}
