/*
 * Wires the dependencies that a CourseActivity needs and injects its presenter. The builder
 * collects a CourseModule and an AppComponent, and build checks both before constructing.
 * initialize chains the providers: the repository manager gives the CourseModel, and the module
 * with that model gives the CourseContract.Model through CourseInteractorFactory. The module alone
 * gives the View2 through CourseViewFactory. Both feed the CoursePresenter. DoubleCheck caches
 * each step after the repository-manager adapter, so one component yields one presenter.
 */
package vip.uptime.app.modules.studio.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.app.modules.studio.di.CourseInteractorFactory;
import vip.uptime.app.modules.studio.di.CourseModule;
import vip.uptime.app.modules.studio.di.CourseViewFactory;
import vip.uptime.app.modules.studio.presenter.CoursePresenter;
import vip.uptime.app.modules.studio.presenter.CoursePresenterFactory;
import vip.uptime.c.app.modules.studio.contract.CourseContract;
import vip.uptime.c.app.modules.studio.model.CourseModel;
import vip.uptime.c.app.modules.studio.model.CourseModelFactory;
import vip.uptime.c.app.modules.studio.ui.activity.CourseActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

public final class CourseActivityComponentImpl implements CourseActivityComponent {
  private CourseActivityRepositoryManagerProvider repositoryManagerProvider;

  private Provider<CourseModel> courseModelProvider;

  /**
   * The CourseContract.Model, made by CourseInteractorFactory from the module and the cached
   * CourseModel.
   */
  private Provider<CourseContract.Model> courseDependencyProvider;

  /**
   * The CourseContract.View2, made by CourseViewFactory from the module only.
   */
  private Provider<CourseContract.View2> courseSourceProvider;

  private Provider<CoursePresenter> coursePresenterProvider;

  /**
   * Only build calls this, after confirming that neither builder field is null.
   */
  private CourseActivityComponentImpl(CourseActivityComponentBuilder builder) {
    initialize(builder);
  }

  public static CourseActivityComponentBuilder builder() {
    return new CourseActivityComponentBuilder();
  }

  /**
   * Each line depends on fields assigned before it. Running them in another order would give a
   * factory a field that is still null.
   */
  private void initialize(final CourseActivityComponentBuilder builder) {
    this.repositoryManagerProvider = new CourseActivityRepositoryManagerProvider(builder.appComponent);
    // DoubleCheck postpones creating the model until the first get and returns that same instance
    // thereafter.
    this.courseModelProvider = DoubleCheck.provider(CourseModelFactory.create(repositoryManagerProvider));
    this.courseDependencyProvider = DoubleCheck.provider(CourseInteractorFactory.create(builder.courseModule, courseModelProvider));
    this.courseSourceProvider = DoubleCheck.provider(CourseViewFactory.create(builder.courseModule));
    // The presenter combines the contract Model, which leads back to the repository manager, with
    // the module's View2.
    this.coursePresenterProvider = DoubleCheck.provider(CoursePresenterFactory.create(courseDependencyProvider, courseSourceProvider));
  }

  @Override
  public void inject(CourseActivity activity) {
    injectCourseActivity(activity);
  }

  /**
   * The presenter is created on the first get. Activities injected later by the same component
   * receive the cached object.
   */
  private CourseActivity injectCourseActivity(CourseActivity instance) {
    // The presenter is stored in the member defined by the toolbar-activity base class.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  public static final class CourseActivityComponentBuilder {
    private CourseModule courseModule;

    private AppComponent appComponent;

    private CourseActivityComponentBuilder() {
    }

    /**
     * The module is checked before the app component. Each missing part raises an
     * IllegalStateException naming its class.
     */
    public CourseActivityComponent build() {
      if (courseModule == null) {
        throw new IllegalStateException(CourseModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CourseActivityComponentImpl(this);
    }

    public CourseActivityComponentBuilder courseModule(CourseModule courseModule) {
      // Null fails with a NullPointerException. A later call replaces the stored module.
      this.courseModule = Preconditions.checkNotNull(courseModule);
      return this;
    }

    public CourseActivityComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns the app component's repository-manager accessor into a Provider. It is not cached, so
   * each get queries the app component.
   */
  private static class CourseActivityRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    CourseActivityRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result throws a NullPointerException with this message instead of reaching the
      // model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
