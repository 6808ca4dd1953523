/*
 * Supplies LeaveApplyContract.Model by taking a LeaveApplyModel from its provider and passing it
 * through LeaveApplyModule.providePresenter unchanged. get only delegates to providePresenter, and
 * create is an equivalent way to call the constructor.
 */
package vip.uptime.c.app.modules.add.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.c.app.modules.add.contract.LeaveApplyContract.Model;
import vip.uptime.c.app.modules.add.model.LeaveApplyModel;

public final class ProvideLeaveApplyPresenterFactory implements Factory<Model> {
  private final LeaveApplyModule module;

  private final Provider<LeaveApplyModel> modelProvider;

  public ProvideLeaveApplyPresenterFactory(
      LeaveApplyModule module, Provider<LeaveApplyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Model get() {
    return providePresenter();
  }

  public Model providePresenter() {
    // modelProvider is asked again on every call and nothing is cached. A null result throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.providePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideLeaveApplyPresenterFactory create(
      LeaveApplyModule module, Provider<LeaveApplyModel> modelProvider) {
    return new ProvideLeaveApplyPresenterFactory(module, modelProvider);
  }
}
