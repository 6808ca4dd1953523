/*
 * Adapts the injected concrete clock-in model to the contract's model type. Each get pulls an
 * instance from the model provider, passes it through the module's provider method, and rejects a
 * null result.
 */
package vip.uptime.app.modules.teacher.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.teacher.contract.ClockInTodayContract;
import vip.uptime.c.app.modules.teacher.model.ClockInTodayModel;

/**
 * Supplies today's clock-in model by passing the injected model through the module's provider
 * method.
 */
public final class ClockInTodayModelFactory implements Factory<ClockInTodayContract.ClockInTodayModel> {
  private final ClockInTodayModule module;

  private final Provider<ClockInTodayModel> modelProvider;

  public ClockInTodayModelFactory(ClockInTodayModule module,
      Provider<ClockInTodayModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ClockInTodayContract.ClockInTodayModel get() {
    // Nothing is cached here, so every call asks the model provider again; whether calls share one
    // instance depends on that provider or on a wrapper. A null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClockInTodayModelFactory create(
      ClockInTodayModule module, Provider<ClockInTodayModel> modelProvider) {
    return new ClockInTodayModelFactory(module, modelProvider);
  }
}
