/*
 * Supplies the contract-typed system-message model. It pulls the concrete SysMessageModel from its
 * provider and passes it through SysMessageModule.provideModel, which returns it unchanged.
 */
package vip.uptime.app.modules.message.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.message.contract.SysMessageContract;
import vip.uptime.app.modules.message.model.SysMessageModel;

public final class SysMessageModelFactory implements Factory<SysMessageContract.SysMessageModel> {
  private final SysMessageModule module;

  private final Provider<SysMessageModel> provider;

  public SysMessageModelFactory(SysMessageModule module, Provider<SysMessageModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * In DaggerSysMessageFragmentComponent this factory receives the memoized concrete-model
   * provider and is itself wrapped in DoubleCheck, so there get runs once per component.
   */
  @Override
  public SysMessageContract.SysMessageModel get() {
    return Preconditions.checkNotNull(module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SysMessageModelFactory create(SysMessageModule module, Provider<SysMessageModel> provider) {
    return new SysMessageModelFactory(module, provider);
  }
}
