/*
 * Supplies StudentPresenter objects from providers of the StudentListContract model and view. Each
 * get or createPresenter call reads both providers and builds a new presenter with them.
 */
package vip.uptime.app.modules.studio.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.studio.contract.StudentListContract;

public final class StudentPresenterFactory implements Factory {
  private final Provider<StudentListContract.Model> modelProvider;
  
  private final Provider<StudentListContract.View2> viewProvider;

  /**
   * Factory is raw, so get returns Object although it always produces a StudentPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public StudentPresenterFactory(Provider<StudentListContract.Model> modelProvider, Provider<StudentListContract.View2> viewProvider) {
    
    
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public StudentPresenter createPresenter() {
    return new StudentPresenter(modelProvider.get(), viewProvider.get());
  }

  public static StudentPresenterFactory create(Provider<StudentListContract.Model> modelProvider, Provider<StudentListContract.View2> viewProvider) {
    return new StudentPresenterFactory(modelProvider, viewProvider);
  }
}
