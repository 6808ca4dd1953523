/*
 * Supplies StudentHomeworkVideoListPresenter objects from providers of the HomeworkVideoContract
 * model and view. Each get or createPresenter call reads both providers and builds a new presenter
 * with the values they return.
 */
package vip.uptime.app.modules.studio.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.studio.contract.HomeworkVideoContract;

public final class StudentHomeworkVideoListPresenterFactory implements Factory {
  private final Provider<HomeworkVideoContract.Model> modelProvider;
  
  private final Provider<HomeworkVideoContract.View2> viewProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public StudentHomeworkVideoListPresenterFactory(Provider<HomeworkVideoContract.Model> modelProvider, Provider<HomeworkVideoContract.View2> viewProvider) {
    
    
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * The providers are read on every call, in model-then-view order, matching the presenter's
   * constructor parameters.
   */
  public StudentHomeworkVideoListPresenter createPresenter() {
    return new StudentHomeworkVideoListPresenter(modelProvider.get(), viewProvider.get());
  }

  public static StudentHomeworkVideoListPresenterFactory create(Provider<HomeworkVideoContract.Model> modelProvider, Provider<HomeworkVideoContract.View2> viewProvider) {
    return new StudentHomeworkVideoListPresenterFactory(modelProvider, viewProvider);
  }
}
