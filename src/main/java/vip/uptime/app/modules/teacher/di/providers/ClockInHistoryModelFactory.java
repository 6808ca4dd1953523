/*
 * Supplies the clock-in history model contract for injection: each get() pulls a concrete
 * ClockInHistoryModel from modelProvider, passes it through ClockInHistoryModule.provideModel, and
 * rejects a null result. The module instance must exist before this factory does, because it is
 * passed in at construction and kept for every later call.
 */
package vip.uptime.app.modules.teacher.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.teacher.contract.ClockInHistoryContract;
import vip.uptime.c.app.modules.teacher.model.ClockInHistoryModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClockInHistoryModelFactory implements Factory<ClockInHistoryContract.ClockInHistoryModel> {
  private final ClockInHistoryModule module;

  private final Provider<ClockInHistoryModel> modelProvider;

  public ClockInHistoryModelFactory(ClockInHistoryModule module,
      Provider<ClockInHistoryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ClockInHistoryContract.ClockInHistoryModel get() {
    // modelProvider.get() is called again on every get(); the @ActivityScope on provideModel is
    // not enforced in this class, so any reuse of one instance has to come from whatever wraps
    // this factory.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClockInHistoryModelFactory create(
      ClockInHistoryModule module, Provider<ClockInHistoryModel> modelProvider) {
    return new ClockInHistoryModelFactory(module, modelProvider);
  }
}
