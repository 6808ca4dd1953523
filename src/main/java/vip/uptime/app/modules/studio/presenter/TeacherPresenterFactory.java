/*
 * Supplies TeacherPresenter objects from providers of the TeacherListContract model and view. Each
 * get or createPresenter call reads both providers and builds a new presenter with them.
 */
package vip.uptime.app.modules.studio.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.studio.contract.TeacherListContract;

public final class TeacherPresenterFactory implements Factory {
  private final Provider<TeacherListContract.Model> modelProvider;
  
  private final Provider<TeacherListContract.View2> viewProvider;

  /**
   * The raw Factory type makes this return Object, so callers cast it to TeacherPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public TeacherPresenterFactory(Provider<TeacherListContract.Model> modelProvider, Provider<TeacherListContract.View2> viewProvider) {
    
    
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public TeacherPresenter createPresenter() {
    return new TeacherPresenter(modelProvider.get(), viewProvider.get());
  }

  public static TeacherPresenterFactory create(Provider<TeacherListContract.Model> modelProvider, Provider<TeacherListContract.View2> viewProvider) {
    return new TeacherPresenterFactory(modelProvider, viewProvider);
  }
}
