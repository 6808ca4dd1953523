/*
 * Factory that turns a StudioDetailsModel into the VideoContract.Model binding by passing it
 * through StudioDetailsModule.provideModel. Each get asks modelProvider for the model, so any
 * caching depends on that provider; DaggerStudioDetailsComponent wraps both in DoubleCheck.
 */
package vip.uptime.c.app.modules.find.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vip.uptime.c.app.modules.find.contract.VideoContract;
import vip.uptime.app.modules.find.model.StudioDetailsModel;

public final class ProvideStudioDetailsModelFactory implements Factory<VideoContract.Model> {
  private final StudioDetailsModule module;

  private final Provider<StudioDetailsModel> modelProvider;

  public ProvideStudioDetailsModelFactory(
      StudioDetailsModule module, Provider<StudioDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoContract.Model get() {
    // A null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideStudioDetailsModelFactory create(
      StudioDetailsModule module, Provider<StudioDetailsModel> modelProvider) {
    return new ProvideStudioDetailsModelFactory(module, modelProvider);
  }
}
