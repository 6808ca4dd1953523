/*
 * Builds the KcdHomeContract.Model binding. Each get() takes a KcdHomeModel from modelProvider,
 * routes it through KcdHomeModule.provideModel and checks that the result is not null.
 */
package vip.uptime.app.modules.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.home.contract.KcdHomeContract;
import vip.uptime.c.app.modules.home.model.KcdHomeModel;

public final class KcdHomePresenterFactory implements Factory<KcdHomeContract.Model> {
  private final KcdHomeModule module;

  private final Provider<KcdHomeModel> modelProvider;

  public KcdHomePresenterFactory(KcdHomeModule module, Provider<KcdHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public KcdHomeContract.Model get() {
    return providePresenter();
  }

  public KcdHomeContract.Model providePresenter() {
    // modelProvider.get() is evaluated as the argument before provideModel runs. A null result
    // throws NullPointerException with this message rather than being returned.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and provider; nothing is requested until get().
   */
  public static KcdHomePresenterFactory create(KcdHomeModule module,
      Provider<KcdHomeModel> modelProvider) {
    return new KcdHomePresenterFactory(module, modelProvider);
  }
}
