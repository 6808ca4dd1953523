/*
 * Adapts MainModule.provideModel into a provider of the Model interface, feeding it the MainModel
 * taken from the given provider.
 */
package vip.uptime.c.app.modules.welcome.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.c.app.modules.welcome.contract.MainContract;
import vip.uptime.c.app.modules.welcome.model.MainModel;

public final class ProvideModelFactory implements Factory<MainContract.Model> {
  private final MainModule module;

  private final Provider<MainModel> modelProvider;

  public ProvideModelFactory(MainModule module, Provider<MainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainContract.Model get() {
    // Each get asks modelProvider for a MainModel; in the component that provider is cached, so
    // every call hands back the same instance. A null result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideModelFactory create(MainModule module, Provider<MainModel> modelProvider) {
    return new ProvideModelFactory(module, modelProvider);
  }
}
