/*
 * Supplies the SmsCountryView held by an SmsCountryModule, read from the module on each get() and
 * checked for null.
 */
package vip.uptime.c.app.modules.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.user.contract.SmsCountryContract.SmsCountryView;

public final class SmsCountryModule_ProvideViewFactory implements Factory<SmsCountryView> {
  private final SmsCountryModule module;

  public SmsCountryModule_ProvideViewFactory(SmsCountryModule module) {
    this.module = module;
  }

  @Override
  public SmsCountryView get() {
    return provideView();
  }

  public static SmsCountryModule_ProvideViewFactory create(SmsCountryModule module) {
    return new SmsCountryModule_ProvideViewFactory(module);
  }

  public SmsCountryView provideView() {
    // Throws a NullPointerException when the module holds a null view, for example one constructed
    // with null.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
