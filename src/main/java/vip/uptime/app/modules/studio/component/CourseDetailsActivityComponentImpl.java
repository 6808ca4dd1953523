/*
 * Builds and caches the chain of objects that ends in the presenter injected into a
 * CourseDetailsActivity. A builder must receive a CourseDetailsModule and an AppComponent before
 * build will construct the component. initialize feeds the app component's repository manager into
 * the CourseDetailsModel. It combines the module with that model into the
 * CourseContentContract.Model, and takes the View2 from the module. Those two feed the
 * CourseDetailsPresenter. inject reads the presenter and writes it into the activity, and
 * DoubleCheck ensures one presenter per component.
 */
package vip.uptime.app.modules.studio.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.app.modules.studio.di.CourseDetailsComponentFactory;
import vip.uptime.app.modules.studio.di.CourseDetailsModule;
import vip.uptime.app.modules.studio.di.CourseDetailsProviderFactory;
import vip.uptime.app.modules.studio.presenter.CourseDetailsPresenter;
import vip.uptime.app.modules.studio.presenter.CourseDetailsPresenterFactory;
import vip.uptime.c.app.modules.studio.contract.CourseContentContract;
import vip.uptime.c.app.modules.studio.model.CourseDetailsModel;
import vip.uptime.c.app.modules.studio.model.CourseDetailsModelFactory;
import vip.uptime.c.app.modules.studio.ui.activity.CourseDetailsActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * 课程信息 CourseDetailsActivityComponent
 */
public final class CourseDetailsActivityComponentImpl implements CourseDetailsActivityComponent {
  private CourseDetailsRepositoryManagerProvider repositoryManagerProvider;

  private Provider<CourseDetailsModel> courseDetailsModelProvider;

  /**
   * The contract used here is CourseContentContract. Its Model comes from the module and the
   * cached CourseDetailsModel.
   */
  private Provider<CourseContentContract.Model> courseDetailsDependencyProvider;

  /**
   * The View2 of that contract, supplied by the module alone.
   */
  private Provider<CourseContentContract.View2> courseDetailsSourceProvider;

  private Provider<CourseDetailsPresenter> courseDetailsPresenterProvider;

  /**
   * Private, so every instance comes from build with both inputs already checked.
   */
  private CourseDetailsActivityComponentImpl(CourseDetailsActivityComponentBuilder builder) {
    initialize(builder);
  }

  public static CourseDetailsActivityComponentBuilder builder() {
    return new CourseDetailsActivityComponentBuilder();
  }

  /**
   * The providers are created in dependency order. A factory that received a provider assigned on
   * a later line would get null.
   */
  private void initialize(final CourseDetailsActivityComponentBuilder builder) {
    this.repositoryManagerProvider = new CourseDetailsRepositoryManagerProvider(builder.appComponent);
    // DoubleCheck makes the model lazily on the first get and reuses it after that.
    this.courseDetailsModelProvider = DoubleCheck.provider(CourseDetailsModelFactory.create(repositoryManagerProvider));
    this.courseDetailsDependencyProvider = DoubleCheck.provider(CourseDetailsProviderFactory.create(builder.courseDetailsModule, courseDetailsModelProvider));
    this.courseDetailsSourceProvider = DoubleCheck.provider(CourseDetailsComponentFactory.create(builder.courseDetailsModule));
    // Because of caching, injecting two activities with one component gives both the same
    // presenter.
    this.courseDetailsPresenterProvider = DoubleCheck.provider(CourseDetailsPresenterFactory.create(courseDetailsDependencyProvider, courseDetailsSourceProvider));
  }

  @Override
  public void inject(CourseDetailsActivity activity) {
    injectCourseDetailsActivity(activity);
  }

  /**
   * The first get builds the presenter. Every later call on this component returns the same
   * object.
   */
  private CourseDetailsActivity injectCourseDetailsActivity(CourseDetailsActivity instance) {
    // The presenter goes into the member declared by the toolbar-activity base class.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, courseDetailsPresenterProvider.get());
    return instance;
  }

  public static final class CourseDetailsActivityComponentBuilder {
    private CourseDetailsModule courseDetailsModule;

    private AppComponent appComponent;

    private CourseDetailsActivityComponentBuilder() {
    }

    /**
     * The order of checks is the module first, then the app component. Each failure is an
     * IllegalStateException naming the missing class.
     */
    public CourseDetailsActivityComponent build() {
      if (courseDetailsModule == null) {
        throw new IllegalStateException(CourseDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CourseDetailsActivityComponentImpl(this);
    }

    public CourseDetailsActivityComponentBuilder courseDetailsModule(
        CourseDetailsModule courseDetailsModule) {
      // A null module causes a NullPointerException. Setting it twice keeps the second value.
      this.courseDetailsModule = Preconditions.checkNotNull(courseDetailsModule);
      return this;
    }

    public CourseDetailsActivityComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps AppComponent.repositoryManager() as a Provider. It has no caching, so each get goes back
   * to the app component.
   */
  private static class CourseDetailsRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    CourseDetailsRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null repository manager into a NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
