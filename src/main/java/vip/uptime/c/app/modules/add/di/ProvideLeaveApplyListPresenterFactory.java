/*
 * Supplies LeaveApplyListContract.Model by pulling a LeaveApplyListModel from its provider and
 * passing it through LeaveApplyListModule.providePresenter, which returns it as the contract type.
 * get only delegates to providePresenter, and create is an equivalent way to call the constructor.
 */
package vip.uptime.c.app.modules.add.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.c.app.modules.add.contract.LeaveApplyListContract.Model;
import vip.uptime.c.app.modules.add.model.LeaveApplyListModel;

public final class ProvideLeaveApplyListPresenterFactory implements Factory<Model> {
  private final LeaveApplyListModule module;

  private final Provider<LeaveApplyListModel> modelProvider;

  public ProvideLeaveApplyListPresenterFactory(
      LeaveApplyListModule module, Provider<LeaveApplyListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Model get() {
    return providePresenter();
  }

  public Model providePresenter() {
    // Each call goes back to modelProvider and stores nothing, so sharing depends on that
    // provider. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideLeaveApplyListPresenterFactory create(
      LeaveApplyListModule module, Provider<LeaveApplyListModel> modelProvider) {
    return new ProvideLeaveApplyListPresenterFactory(module, modelProvider);
  }
}
