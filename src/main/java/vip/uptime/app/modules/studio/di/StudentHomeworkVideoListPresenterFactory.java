/*
 * Produces the HomeworkVideoContract.Model for the student homework video list. get() pulls a
 * StudentHomeworkVideoListModel from modelProvider, routes it through
 * StudentHomeworkVideoListModule.provideModel and returns it after a null check. The module and
 * provider are set once in the constructor and shared by every later call.
 */
package vip.uptime.app.modules.studio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.studio.contract.HomeworkVideoContract;
import vip.uptime.c.app.modules.studio.model.StudentHomeworkVideoListModel;

public final class StudentHomeworkVideoListPresenterFactory implements Factory<HomeworkVideoContract.Model> {
  private final StudentHomeworkVideoListModule module;

  private final Provider<StudentHomeworkVideoListModel> modelProvider;

  public StudentHomeworkVideoListPresenterFactory(
      StudentHomeworkVideoListModule module,
      Provider<StudentHomeworkVideoListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeworkVideoContract.Model get() {
    return provideHomeworkVideoListPresenter();
  }

  public HomeworkVideoContract.Model provideHomeworkVideoListPresenter() {
    // provideModel returns its argument, so the result is whatever modelProvider.get() yields; a
    // null there surfaces as a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; it does not touch modelProvider, so no model is built until
   * get() runs.
   */
  public static StudentHomeworkVideoListPresenterFactory create(
      StudentHomeworkVideoListModule module,
      Provider<StudentHomeworkVideoListModel> modelProvider) {
    return new StudentHomeworkVideoListPresenterFactory(module, modelProvider);
  }
}
