/*
 * Supplies the FaceSaveContract.Model binding. Each get() pulls a RegDetectModel from its
 * provider, passes it through RegDetectModule.provideModel and returns the result. The module and
 * provider are fixed at construction.
 */
package vip.uptime.app.modules.face.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.face.contract.FaceSaveContract;
import vip.uptime.app.modules.face.model.RegDetectModel;

public final class RegDetectModelProviderFactory implements Factory<FaceSaveContract.Model> {
  private final RegDetectModule module;

  private final Provider<RegDetectModel> modelProvider;

  public RegDetectModelProviderFactory(RegDetectModule module,
      Provider<RegDetectModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FaceSaveContract.Model get() {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if
    // provideModel returns null, so callers never receive null.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegDetectModelProviderFactory create(RegDetectModule module,
      Provider<RegDetectModel> modelProvider) {
    return new RegDetectModelProviderFactory(module, modelProvider);
  }
}
