/*
 * Dagger factory for MyPraiseListPresenter, holding providers for the praise model and view. Every
 * get() constructs a new presenter from them, and the static create just forwards to the
 * constructor.
 */
package vip.uptime.app.modules.user.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.c.app.modules.user.contract.MyPraiseContract;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyPraiseListPresenterFactory implements Factory<MyPraiseListPresenter> {
  private final Provider<MyPraiseContract.MyPraiseModel> modelProvider;

  private final Provider<MyPraiseContract.MyPraiseView> viewProvider;

  public MyPraiseListPresenterFactory(Provider<MyPraiseContract.MyPraiseModel> modelProvider,
      Provider<MyPraiseContract.MyPraiseView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MyPraiseListPresenter get() {
    // The presenter is not cached here; any reuse of model or view instances comes from the
    // providers themselves.
    return new MyPraiseListPresenter(modelProvider.get(), viewProvider.get());
  }

  public static MyPraiseListPresenterFactory create(
      Provider<MyPraiseContract.MyPraiseModel> modelProvider,
      Provider<MyPraiseContract.MyPraiseView> viewProvider) {
    return new MyPraiseListPresenterFactory(modelProvider, viewProvider);
  }
}
