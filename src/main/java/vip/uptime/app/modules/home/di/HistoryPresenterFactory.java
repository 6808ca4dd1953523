/*
 * Supplies the HistoryContract.Model binding. Each get() asks modelProvider for a HistoryModel,
 * passes it through HistoryModule.provideModel, and rejects a null result, so no presenter object
 * is created here.
 */
package vip.uptime.app.modules.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.home.contract.HistoryContract;
import vip.uptime.c.app.modules.home.model.HistoryModel;

public final class HistoryPresenterFactory implements Factory<HistoryContract.Model> {
  private final HistoryModule module;

  private final Provider<HistoryModel> modelProvider;

  public HistoryPresenterFactory(HistoryModule module, Provider<HistoryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HistoryContract.Model get() {
    return providePresenter();
  }

  public HistoryContract.Model providePresenter() {
    // modelProvider.get() runs first as the argument. A null from either the provider or the
    // module throws NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and provider; nothing is requested until get() is called.
   */
  public static HistoryPresenterFactory create(HistoryModule module,
      Provider<HistoryModel> modelProvider) {
    return new HistoryPresenterFactory(module, modelProvider);
  }
}
