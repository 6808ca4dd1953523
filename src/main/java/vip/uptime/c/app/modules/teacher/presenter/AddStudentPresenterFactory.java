/*
 * Supplies AddStudentPresenter objects through the Factory interface: each get call goes to
 * newPresenter, which asks the stored model and view providers for one value each and passes them
 * to the presenter's constructor.
 */
package vip.uptime.c.app.modules.teacher.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.teacher.contract.AddStudentContract;

public final class AddStudentPresenterFactory implements Factory<AddStudentPresenter> {
  private final Provider<AddStudentContract.IAddStudentModel> modelProvider;

  private final Provider<AddStudentContract.AddStudentView> viewProvider;

  public AddStudentPresenterFactory(
      Provider<AddStudentContract.IAddStudentModel> modelProvider,
      Provider<AddStudentContract.AddStudentView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public AddStudentPresenter get() {
    return newPresenter();
  }

  public AddStudentPresenter newPresenter() {
    // No instance is kept here, so two get calls give two presenters; whether they share a model
    // or a view depends on the providers.
    return new AddStudentPresenter(modelProvider.get(), viewProvider.get());
  }

  public static AddStudentPresenterFactory create(
      Provider<AddStudentContract.IAddStudentModel> modelProvider,
      Provider<AddStudentContract.AddStudentView> viewProvider) {
    return new AddStudentPresenterFactory(modelProvider, viewProvider);
  }
}
