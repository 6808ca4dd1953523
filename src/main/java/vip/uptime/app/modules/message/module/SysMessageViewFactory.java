/*
 * Supplies the system-message view by reading it from the SysMessageModule it wraps.
 */
package vip.uptime.app.modules.message.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.message.contract.SysMessageContract.SysMessageView;

public final class SysMessageViewFactory implements Factory<SysMessageView> {
  private final SysMessageModule module;

  public SysMessageViewFactory(SysMessageModule module) {
    this.module = module;
  }

  /**
   * Returns the module's stored view, and throws NullPointerException if the module was
   * constructed with null.
   */
  @Override
  public SysMessageView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SysMessageViewFactory create(SysMessageModule module) {
    return new SysMessageViewFactory(module);
  }
}
