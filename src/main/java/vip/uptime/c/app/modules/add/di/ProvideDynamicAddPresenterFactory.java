/*
 * Supplies DynamicAddContract.Model by taking a DynamicAddModel from its provider and passing it
 * through DynamicAddModule.providePresenter. The result is checked for null before it is returned.
 * get only delegates to providePresenter, and create is an equivalent way to call the constructor.
 */
package vip.uptime.c.app.modules.add.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.c.app.modules.add.contract.DynamicAddContract.Model;
import vip.uptime.c.app.modules.add.model.DynamicAddModel;

public final class ProvideDynamicAddPresenterFactory implements Factory<Model> {
  private final DynamicAddModule module;

  private final Provider<DynamicAddModel> modelProvider;

  public ProvideDynamicAddPresenterFactory(
      DynamicAddModule module, Provider<DynamicAddModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Model get() {
    return providePresenter();
  }

  public Model providePresenter() {
    // Nothing is cached, so every call asks modelProvider again, and whether callers share one
    // model depends on that provider. A null result throws NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(
        module.providePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideDynamicAddPresenterFactory create(
      DynamicAddModule module, Provider<DynamicAddModel> modelProvider) {
    return new ProvideDynamicAddPresenterFactory(module, modelProvider);
  }
}
