/*
 * Supplies EnrollContract.EnrollModel by taking an EnrollModel from modelProvider and returning it
 * through EnrollModule.provideModel, with a non-null check. The concrete class and the contract
 * share the simple name EnrollModel, so in this file the contract is always written in full as
 * EnrollContract.EnrollModel to keep the two apart.
 */
package vip.uptime.app.modules.teacher.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.teacher.contract.EnrollContract;
import vip.uptime.c.app.modules.teacher.model.EnrollModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnrollModelFactory implements Factory<EnrollContract.EnrollModel> {
  private final EnrollModule module;

  private final Provider<EnrollModel> modelProvider;

  public EnrollModelFactory(EnrollModule module, Provider<EnrollModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EnrollContract.EnrollModel get() {
    // The @ActivityScope on provideModel is not applied here; each get() asks modelProvider again.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EnrollModelFactory create(EnrollModule module,
      Provider<EnrollModel> modelProvider) {
    return new EnrollModelFactory(module, modelProvider);
  }
}
