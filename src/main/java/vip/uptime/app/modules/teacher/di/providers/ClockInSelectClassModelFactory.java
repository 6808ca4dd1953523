/*
 * Supplies ClockInContract.ClockInModel by taking a ClockInSelectClassModel from modelProvider and
 * passing it through ClockInSelectClassModule.provideModel, so an injection site that asks for the
 * contract receives the select-class model. The non-null check throws NullPointerException if the
 * module returns null.
 */
package vip.uptime.app.modules.teacher.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.teacher.contract.ClockInContract;
import vip.uptime.c.app.modules.teacher.model.ClockInSelectClassModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClockInSelectClassModelFactory implements Factory<ClockInContract.ClockInModel> {
  private final ClockInSelectClassModule module;

  private final Provider<ClockInSelectClassModel> modelProvider;

  public ClockInSelectClassModelFactory(ClockInSelectClassModule module,
      Provider<ClockInSelectClassModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ClockInContract.ClockInModel get() {
    // A fresh provider lookup happens on every get(); the @FragmentScope on provideModel is not
    // applied inside this class.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClockInSelectClassModelFactory create(ClockInSelectClassModule module,
      Provider<ClockInSelectClassModel> modelProvider) {
    return new ClockInSelectClassModelFactory(module, modelProvider);
  }
}
