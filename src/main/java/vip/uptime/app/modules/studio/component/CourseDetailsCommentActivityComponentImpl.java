/*
 * Supplies a CourseDetailsCommentActivity with a presenter whose model, contract and module types
 * are all named CourseContentComment rather than after the activity. The builder must be given a
 * CourseContentCommentModule and an AppComponent, and build rejects a builder missing either.
 * initialize passes the repository manager to the CourseContentCommentModel. It joins the module
 * and that model into the contract Model, and takes the View2 from the module. Both feed the
 * CourseContentCommentPresenter. Everything after the repository-manager adapter is cached with
 * DoubleCheck, so repeated injections through one component share a single presenter.
 */
package vip.uptime.app.modules.studio.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.app.modules.studio.di.CourseContentCommentComponentFactory;
import vip.uptime.app.modules.studio.di.CourseContentCommentModule;
import vip.uptime.app.modules.studio.di.CourseContentCommentProviderFactory;
import vip.uptime.app.modules.studio.presenter.CourseContentCommentPresenter;
import vip.uptime.app.modules.studio.presenter.CourseContentCommentPresenterFactory;
import vip.uptime.c.app.modules.studio.contract.CourseContentCommentContract;
import vip.uptime.c.app.modules.studio.model.CourseContentCommentModel;
import vip.uptime.c.app.modules.studio.model.CourseContentCommentModelFactory;
import vip.uptime.c.app.modules.studio.ui.activity.CourseDetailsCommentActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

public final class CourseDetailsCommentActivityComponentImpl implements CourseDetailsCommentActivityComponent {
  /**
   * Adapter that turns the app component into a Provider of the repository manager. It is the only
   * provider here that is not cached.
   */
  private CourseDetailsCommentRepositoryManagerProvider repositoryManagerProvider;

  private Provider<CourseContentCommentModel> courseContentCommentModelProvider;

  /**
   * The CourseContentCommentContract.Model, made from the module and the cached model provider.
   */
  private Provider<CourseContentCommentContract.Model> courseContentCommentDependencyProvider;

  /**
   * The View2 of the same contract, produced from the module without any other input.
   */
  private Provider<CourseContentCommentContract.View2> courseContentCommentSourceProvider;

  private Provider<CourseContentCommentPresenter> courseContentCommentPresenterProvider;

  /**
   * Private, so construction happens only through build, after its null checks.
   */
  private CourseDetailsCommentActivityComponentImpl(CourseDetailsCommentActivityComponentBuilder builder) {
    initialize(builder);
  }

  public static CourseDetailsCommentActivityComponentBuilder builder() {
    return new CourseDetailsCommentActivityComponentBuilder();
  }

  /**
   * Each step takes providers from the steps above it. Moving a line earlier would pass a factory
   * a field not yet assigned, which is null.
   */
  private void initialize(final CourseDetailsCommentActivityComponentBuilder builder) {
    this.repositoryManagerProvider = new CourseDetailsCommentRepositoryManagerProvider(builder.appComponent);
    // Nothing is built at this point. DoubleCheck creates the model on the first get and keeps it.
    this.courseContentCommentModelProvider = DoubleCheck.provider(CourseContentCommentModelFactory.create(repositoryManagerProvider));
    this.courseContentCommentDependencyProvider = DoubleCheck.provider(CourseContentCommentProviderFactory.create(builder.courseContentCommentModule, courseContentCommentModelProvider));
    this.courseContentCommentSourceProvider = DoubleCheck.provider(CourseContentCommentComponentFactory.create(builder.courseContentCommentModule));
    // The presenter depends on both the contract Model, which reaches the repository manager, and
    // the module's View2.
    this.courseContentCommentPresenterProvider = DoubleCheck.provider(CourseContentCommentPresenterFactory.create(courseContentCommentDependencyProvider, courseContentCommentSourceProvider));
  }

  @Override
  public void inject(CourseDetailsCommentActivity activity) {
    injectCourseDetailsCommentActivity(activity);
  }

  /**
   * The first get creates the presenter. A second activity injected by this component receives the
   * same cached instance.
   */
  private CourseDetailsCommentActivity injectCourseDetailsCommentActivity(
      CourseDetailsCommentActivity instance) {
    // Stored in the presenter member of the toolbar-activity base class.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, courseContentCommentPresenterProvider.get());
    return instance;
  }

  public static final class CourseDetailsCommentActivityComponentBuilder {
    private CourseContentCommentModule courseContentCommentModule;

    private AppComponent appComponent;

    private CourseDetailsCommentActivityComponentBuilder() {
    }

    /**
     * The module is checked before the app component, so a builder with neither set reports
     * CourseContentCommentModule.
     */
    public CourseDetailsCommentActivityComponent build() {
      if (courseContentCommentModule == null) {
        throw new IllegalStateException(CourseContentCommentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CourseDetailsCommentActivityComponentImpl(this);
    }

    /**
     * The setter is named after the module type, not after the activity.
     */
    public CourseDetailsCommentActivityComponentBuilder courseContentCommentModule(
        CourseContentCommentModule courseContentCommentModule) {
      // Refuses null with a NullPointerException. A repeated call overwrites the stored module.
      this.courseContentCommentModule = Preconditions.checkNotNull(courseContentCommentModule);
      return this;
    }

    public CourseDetailsCommentActivityComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class CourseDetailsCommentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    CourseDetailsCommentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Each call asks the app component again, because this adapter keeps no cached value.
     */
    @Override
    public IRepositoryManager get() {
      // If the app component returns null, this throws a NullPointerException with this message
      // instead of passing null to the model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
