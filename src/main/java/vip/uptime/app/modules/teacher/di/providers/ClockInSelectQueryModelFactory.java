/*
 * Supplies MobileClockInContract.MobileClockInModel by fetching a ClockInSelectQueryModel from
 * modelProvider and routing it through ClockInSelectQueryModule.provideModel. Because the contract
 * name differs from the concrete class name, code that asks for the mobile clock-in model gets
 * this query model. A null result from the module throws NullPointerException.
 */
package vip.uptime.app.modules.teacher.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.teacher.contract.MobileClockInContract;
import vip.uptime.c.app.modules.teacher.model.ClockInSelectQueryModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClockInSelectQueryModelFactory implements Factory<MobileClockInContract.MobileClockInModel> {
  private final ClockInSelectQueryModule module;

  private final Provider<ClockInSelectQueryModel> modelProvider;

  public ClockInSelectQueryModelFactory(ClockInSelectQueryModule module,
      Provider<ClockInSelectQueryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MobileClockInContract.MobileClockInModel get() {
    // modelProvider.get() runs before provideModel on every request, and this class keeps no
    // instance between calls.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClockInSelectQueryModelFactory create(
      ClockInSelectQueryModule module, Provider<ClockInSelectQueryModel> modelProvider) {
    return new ClockInSelectQueryModelFactory(module, modelProvider);
  }
}
