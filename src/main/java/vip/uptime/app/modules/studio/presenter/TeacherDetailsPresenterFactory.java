/*
 * Supplies TeacherDetailsPresenter objects from providers of the TeacherDynamicContract model and
 * view. Each get or createPresenter call reads both providers and builds a new presenter with
 * them.
 */
package vip.uptime.app.modules.studio.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.studio.contract.TeacherDynamicContract;

public final class TeacherDetailsPresenterFactory implements Factory {
  private final Provider<TeacherDynamicContract.Model> modelProvider;
  
  private final Provider<TeacherDynamicContract.View2> viewProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public TeacherDetailsPresenterFactory(Provider<TeacherDynamicContract.Model> modelProvider, Provider<TeacherDynamicContract.View2> viewProvider) {
    
    
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Providers are read at call time, so each presenter gets whatever the providers return at that
   * moment.
   */
  public TeacherDetailsPresenter createPresenter() {
    return new TeacherDetailsPresenter(modelProvider.get(), viewProvider.get());
  }

  public static TeacherDetailsPresenterFactory create(Provider<TeacherDynamicContract.Model> modelProvider, Provider<TeacherDynamicContract.View2> viewProvider) {
    return new TeacherDetailsPresenterFactory(modelProvider, viewProvider);
  }
}
