/*
 * Dagger factory for StudentUpdatePresenter, wired to the update-user contract's model and view
 * providers. Every get() call constructs a new presenter, and the static create does nothing
 * beyond the constructor.
 */
package vip.uptime.app.modules.user.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.c.app.modules.user.contract.UpdateUserContract;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StudentUpdatePresenterFactory implements Factory<StudentUpdatePresenter> {
  private final Provider<UpdateUserContract.UpdateUserModel> modelProvider;

  private final Provider<UpdateUserContract.UpdateUserView> viewProvider;

  public StudentUpdatePresenterFactory(
      Provider<UpdateUserContract.UpdateUserModel> modelProvider,
      Provider<UpdateUserContract.UpdateUserView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public StudentUpdatePresenter get() {
    // No caching happens here, so any sharing of the model or view between presenters depends only
    // on what the two providers hand back.
    return new StudentUpdatePresenter(modelProvider.get(), viewProvider.get());
  }

  public static StudentUpdatePresenterFactory create(
      Provider<UpdateUserContract.UpdateUserModel> modelProvider,
      Provider<UpdateUserContract.UpdateUserView> viewProvider) {
    return new StudentUpdatePresenterFactory(modelProvider, viewProvider);
  }
}
