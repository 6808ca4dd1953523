/*
 * Builds a new OnlineCourseVideoModel on each get(), giving it the IRepositoryManager that
 * managerProvider returns at that moment.
 */
package vip.uptime.c.app.modules.home.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.core.integration.IRepositoryManager;

public final class OnlineCourseVideoModelFactory implements Factory<OnlineCourseVideoModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public OnlineCourseVideoModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public OnlineCourseVideoModel get() {
    return provideModel();
  }

  public OnlineCourseVideoModel provideModel() {
    return new OnlineCourseVideoModel(managerProvider.get());
  }

  /**
   * Only wraps the provider; no manager is requested and no model exists until get() is called.
   */
  public static OnlineCourseVideoModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new OnlineCourseVideoModelFactory(managerProvider);
  }
}
