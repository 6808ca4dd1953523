/*
 * Supplies the SMS login view held by SmsLoginModule to the Dagger graph, reading it from the
 * module on every get() and refusing a null result.
 */
package vip.uptime.c.app.modules.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.user.contract.SmsLoginContract;

public final class SmsLoginViewFactory implements Factory<SmsLoginContract.SmsLoginView> {
  private final SmsLoginModule module;

  public SmsLoginViewFactory(SmsLoginModule module) {
    this.module = module;
  }

  @Override
  public SmsLoginContract.SmsLoginView get() {
    return provideView();
  }

  public SmsLoginContract.SmsLoginView provideView() {
    // Asks the module again on each call, with no caching; a null view throws NullPointerException
    // here with the message below.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SmsLoginViewFactory create(SmsLoginModule module) {
    return new SmsLoginViewFactory(module);
  }
}
