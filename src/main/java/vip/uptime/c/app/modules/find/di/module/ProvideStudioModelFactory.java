/*
 * Factory that adapts a StudioModel into the StudioContract.Model binding through
 * StudioModule.provideModel, fetching the model from its provider on each get. In
 * DaggerStudioComponent both this factory and its model provider are cached by DoubleCheck, so the
 * model is created once per component.
 */
package vip.uptime.c.app.modules.find.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vip.uptime.c.app.modules.find.contract.StudioContract;
import vip.uptime.app.modules.find.model.StudioModel;

public final class ProvideStudioModelFactory implements Factory<StudioContract.Model> {
  private final StudioModule module;

  private final Provider<StudioModel> modelProvider;

  public ProvideStudioModelFactory(
      StudioModule module, Provider<StudioModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StudioContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideStudioModelFactory create(
      StudioModule module, Provider<StudioModel> modelProvider) {
    return new ProvideStudioModelFactory(module, modelProvider);
  }
}
