/*
 * Supplies LeaveApplyDetailsContract.Model by taking a LeaveApplyDetailsModel from its provider
 * and passing it through LeaveApplyDetailsModule.providePresenter, which returns it unchanged. get
 * only delegates to providePresenter, and create is an equivalent way to call the constructor.
 */
package vip.uptime.c.app.modules.add.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.c.app.modules.add.contract.LeaveApplyDetailsContract.Model;
import vip.uptime.c.app.modules.add.model.LeaveApplyDetailsModel;

public final class ProvideLeaveApplyDetailsPresenterFactory implements Factory<Model> {
  private final LeaveApplyDetailsModule module;

  private final Provider<LeaveApplyDetailsModel> modelProvider;

  public ProvideLeaveApplyDetailsPresenterFactory(
      LeaveApplyDetailsModule module, Provider<LeaveApplyDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Model get() {
    return providePresenter();
  }

  public Model providePresenter() {
    // modelProvider is asked on each call and nothing is stored, so one model is shared only if
    // the provider shares it. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideLeaveApplyDetailsPresenterFactory create(
      LeaveApplyDetailsModule module, Provider<LeaveApplyDetailsModel> modelProvider) {
    return new ProvideLeaveApplyDetailsPresenterFactory(module, modelProvider);
  }
}
