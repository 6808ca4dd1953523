/*
 * Supplies LeaveApplyDetailsContract.View2 by returning the view held by LeaveApplyDetailsModule;
 * get only delegates to provideView.
 */
package vip.uptime.c.app.modules.add.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import vip.uptime.c.app.modules.add.contract.LeaveApplyDetailsContract.View2;

public final class ProvideLeaveApplyDetailsViewFactory implements Factory<View2> {
  private final LeaveApplyDetailsModule module;

  public ProvideLeaveApplyDetailsViewFactory(LeaveApplyDetailsModule module) {
    this.module = module;
  }

  @Override
  public View2 get() {
    return provideView();
  }

  public View2 provideView() {
    // LeaveApplyDetailsModule returns the view it received in its constructor, so a null view
    // there makes every call here throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideLeaveApplyDetailsViewFactory create(LeaveApplyDetailsModule module) {
    return new ProvideLeaveApplyDetailsViewFactory(module);
  }
}
