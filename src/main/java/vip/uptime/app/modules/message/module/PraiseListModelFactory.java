/*
 * Supplies the contract-typed praise-list model. It pulls the concrete PraiseListModel from its
 * provider and routes it through PraiseListModule.provideModel, which returns it as is.
 */
package vip.uptime.app.modules.message.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.message.contract.PraiseContract.PraiseListContract;
import vip.uptime.app.modules.message.model.PraiseListModel;

public final class PraiseListModelFactory implements Factory<PraiseListContract> {
  private final PraiseListModule module;

  private final Provider<PraiseListModel> provider;

  public PraiseListModelFactory(PraiseListModule module, Provider<PraiseListModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is queried on each call, and a null from the module throws NullPointerException
   * rather than returning.
   */
  @Override
  public PraiseListContract get() {
    return Preconditions.checkNotNull(module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PraiseListModelFactory create(PraiseListModule module, Provider<PraiseListModel> provider) {
    return new PraiseListModelFactory(module, provider);
  }
}
