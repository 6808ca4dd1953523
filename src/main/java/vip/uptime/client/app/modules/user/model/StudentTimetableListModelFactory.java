/*
 * Provides StudentTimetableListModel objects to Dagger by holding a repository manager provider
 * and, on each get(), building a new model around the manager it returns.
 */
package vip.uptime.client.app.modules.user.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class StudentTimetableListModelFactory implements Factory<StudentTimetableListModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public StudentTimetableListModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public StudentTimetableListModel get() {
    return newStudentTimetableListModel();
  }

  /**
   * The static creator wraps the provider in a new factory without calling it, so creating the
   * factory never fetches a manager and the lookup waits until a model is requested.
   */
  public static StudentTimetableListModelFactory create(
      Provider<IRepositoryManager> managerProvider) {
    return new StudentTimetableListModelFactory(managerProvider);
  }

  public StudentTimetableListModel newStudentTimetableListModel() {
    return new StudentTimetableListModel(managerProvider.get());
  }
}
