/*
 * Wires the homework video list presenter into both the list fragment and the student details
 * activity through Dagger providers. The Builder from builder() must receive a
 * StudentHomeworkVideoListModule and an AppComponent before build(). The constructor chains the
 * providers from the repository manager up to the presenter, but creates nothing yet. The first
 * inject of either screen creates the presenter with its model and view. DoubleCheck keeps them,
 * so a fragment and an activity injected by the same component share one presenter instance.
 */
package vip.uptime.app.modules.studio.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.studio.di.StudentHomeworkVideoListModule;
import vip.uptime.app.modules.studio.di.StudentHomeworkVideoListViewFactory;
import vip.uptime.app.modules.studio.presenter.StudentHomeworkVideoListPresenter;
import vip.uptime.app.modules.studio.presenter.StudentHomeworkVideoListPresenterFactory;
import vip.uptime.c.app.modules.studio.contract.HomeworkVideoContract;
import vip.uptime.c.app.modules.studio.model.StudentHomeworkVideoListModel;
import vip.uptime.c.app.modules.studio.model.StudentHomeworkVideoListModelFactory;
import vip.uptime.c.app.modules.studio.ui.activity.StudentDetailsActivity;
import vip.uptime.c.app.modules.studio.ui.fragment.StudentHomeworkVideoListFragment;
import vip.uptime.core.base.BaseFragment_MembersInjector;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the homework video list graph for the list fragment and the student details screen:
 * repository manager, then model, view and presenter, each memoized once per component.
 */
public final class StudentHomeworkVideoListComponent {
  /**
   * Left unmemoized; each model creation would ask the app component again, but the DoubleCheck on
   * the model below allows only one.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<StudentHomeworkVideoListModel> studentHomeworkVideoListModelProvider;

  private Provider<HomeworkVideoContract.Model> modelProvider;

  private Provider<HomeworkVideoContract.View2> viewProvider;

  private Provider<StudentHomeworkVideoListPresenter> presenterProvider;

  private StudentHomeworkVideoListComponent(Builder builder) {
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
    this.studentHomeworkVideoListModelProvider =
        DoubleCheck.provider(StudentHomeworkVideoListModelFactory.create(repositoryManagerProvider));
    // Fully qualified because another StudentHomeworkVideoListPresenterFactory, from the presenter
    // package, is imported and builds the presenter. This one maps the module and concrete model
    // to the contract Model.
    this.modelProvider =
        DoubleCheck.provider(vip.uptime.app.modules.studio.di.StudentHomeworkVideoListPresenterFactory.create(builder.studentHomeworkVideoListModule, studentHomeworkVideoListModelProvider));
    this.viewProvider =
        DoubleCheck.provider(StudentHomeworkVideoListViewFactory.create(builder.studentHomeworkVideoListModule));
    this.presenterProvider =
        DoubleCheck.provider(StudentHomeworkVideoListPresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * Fragment and activity go through different members injectors but read the same
   * presenterProvider.
   */
  public void inject(StudentHomeworkVideoListFragment fragment) {
    injectStudentHomeworkVideoListFragment(fragment);
  }

  public void inject(StudentDetailsActivity activity) {
    injectStudentDetailsActivity(activity);
  }

  /**
   * Whichever inject runs first pays for building the chain; the other only reads the stored
   * presenter.
   */
  private StudentHomeworkVideoListFragment injectStudentHomeworkVideoListFragment(StudentHomeworkVideoListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Sets the presenter through the toolbar activity injector, because this target is an activity
   * rather than a fragment.
   */
  private StudentDetailsActivity injectStudentDetailsActivity(StudentDetailsActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private StudentHomeworkVideoListModule studentHomeworkVideoListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public StudentHomeworkVideoListComponent build() {
      // The module is checked first, so with both fields unset the error names the module.
      if (studentHomeworkVideoListModule == null) {
        throw new IllegalStateException(StudentHomeworkVideoListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new StudentHomeworkVideoListComponent(this);
    }

    public Builder module(StudentHomeworkVideoListModule studentHomeworkVideoListModule) {
      // Null is rejected immediately with a NullPointerException; calling the setter again
      // replaces the earlier module.
      this.studentHomeworkVideoListModule = Preconditions.checkNotNull(studentHomeworkVideoListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Only stores the reference. The component reads it once in initialize, so later changes on
      // the builder do not affect a component that has already been built.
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
      // Each get calls repositoryManager afresh; caching is left to the memoized model that
      // consumes it.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
