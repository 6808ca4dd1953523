/*
 * Wires the student course video list fragment to its presenter with Dagger providers. The Builder
 * from builder() needs a StudentCourseVideoListModule and an AppComponent before build(), and the
 * constructor links the providers from the repository manager to the presenter. No object is
 * created until inject asks for the presenter. After that, DoubleCheck keeps the presenter, model
 * and view for the life of this component, so repeated injects share them. This class implements
 * no interface, so callers hold the concrete type.
 */
package vip.uptime.app.modules.studio.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.studio.di.StudentCourseVideoListModule;
import vip.uptime.app.modules.studio.di.StudentCourseVideoListViewFactory;
import vip.uptime.app.modules.studio.presenter.StudentCourseVideoListPresenter;
import vip.uptime.app.modules.studio.presenter.StudentCourseVideoListPresenterFactory;
import vip.uptime.c.app.modules.studio.contract.CourseVideoContract;
import vip.uptime.c.app.modules.studio.model.StudentCourseVideoListModel;
import vip.uptime.c.app.modules.studio.model.StudentCourseVideoListModelFactory;
import vip.uptime.c.app.modules.studio.ui.fragment.StudentCourseVideoListFragment;
import vip.uptime.core.base.BaseFragment_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the course video list graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class StudentCourseVideoListComponent {
  /**
   * Passed straight to the model factory without memoizing; the DoubleCheck around the model is
   * what limits it to one model.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<StudentCourseVideoListModel> studentCourseVideoListModelProvider;

  private Provider<CourseVideoContract.Model> modelProvider;

  private Provider<CourseVideoContract.View2> viewProvider;

  private Provider<StudentCourseVideoListPresenter> presenterProvider;

  private StudentCourseVideoListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from the ones assigned above it, so moving a line leaves
   * a null dependency.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.studentCourseVideoListModelProvider =
        DoubleCheck.provider(StudentCourseVideoListModelFactory.create(repositoryManagerProvider));
    // Fully qualified because a second StudentCourseVideoListPresenterFactory, from the presenter
    // package, is imported and builds the presenter below. This one takes the module and the
    // concrete model provider and supplies the contract Model.
    this.modelProvider =
        DoubleCheck.provider(vip.uptime.app.modules.studio.di.StudentCourseVideoListPresenterFactory.create(builder.studentCourseVideoListModule, studentCourseVideoListModelProvider));
    // The view comes only from the module, so it needs no repository access.
    this.viewProvider =
        DoubleCheck.provider(StudentCourseVideoListViewFactory.create(builder.studentCourseVideoListModule));
    this.presenterProvider =
        DoubleCheck.provider(StudentCourseVideoListPresenterFactory.create(modelProvider, viewProvider));
  }

  public void inject(StudentCourseVideoListFragment fragment) {
    injectStudentCourseVideoListFragment(fragment);
  }

  private StudentCourseVideoListFragment injectStudentCourseVideoListFragment(StudentCourseVideoListFragment instance) {
    // The first call triggers the chain presenter, then model and view, then concrete model, then
    // repository manager. Later fragments injected by this component get the same presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private StudentCourseVideoListModule studentCourseVideoListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public StudentCourseVideoListComponent build() {
      // Checked before the app component, so with neither set the exception names the module.
      if (studentCourseVideoListModule == null) {
        throw new IllegalStateException(StudentCourseVideoListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new StudentCourseVideoListComponent(this);
    }

    public Builder module(StudentCourseVideoListModule studentCourseVideoListModule) {
      // A null argument fails here with a NullPointerException, so build's checks only catch a
      // setter that was never called.
      this.studentCourseVideoListModule = Preconditions.checkNotNull(studentCourseVideoListModule);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      // Despite its name, this only records the app component; provider wiring happens in the
      // component's initialize during build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Asks the app component on every get, and a null repository manager throws instead of reaching
   * the model.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // The app component is asked again on each get, with no caching here.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
