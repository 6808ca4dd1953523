/*
 * Supplies the contract-typed fans-list model. It pulls the concrete FansListModel from its
 * provider and routes it through FansListModule.provideModel, which returns it unchanged.
 */
package vip.uptime.app.modules.message.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.message.contract.FansListContract.FansListContractModel;
import vip.uptime.app.modules.message.model.FansListModel;

public final class FansListModelFactory implements Factory<FansListContractModel> {
  private final FansListModule module;

  private final Provider<FansListModel> provider;

  public FansListModelFactory(FansListModule module, Provider<FansListModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is asked on every call, and a null from the module throws NullPointerException
   * instead of returning.
   */
  @Override
  public FansListContractModel get() {
    return Preconditions.checkNotNull(module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FansListModelFactory create(FansListModule module, Provider<FansListModel> provider) {
    return new FansListModelFactory(module, provider);
  }
}
