/*
 * Wires the student timetable presenter into a fragment rather than an activity, so injection uses
 * the base fragment's injector. The builder takes the timetable module and the app component, and
 * build refuses either one if it is unset. The constructor only chains providers, so nothing is
 * built until the first inject. That call pulls the presenter, then the contract model and view,
 * then the concrete model. The concrete model obtains the repository manager through the app
 * component. Further injects on one component reuse the memoized objects.
 */
package vip.uptime.app.modules.user.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.user.presenter.StudentTimetableListPresenter;
import vip.uptime.app.modules.user.presenter.StudentTimetableListPresenterFactory;
import vip.uptime.c.app.modules.user.contract.MyTaocanContract;
import vip.uptime.c.app.modules.user.di.StudentTimetableModelFactory;
import vip.uptime.c.app.modules.user.di.StudentTimetableModule;
import vip.uptime.c.app.modules.user.di.StudentTimetableViewFactory;
import vip.uptime.c.app.modules.user.ui.fragment.student.StudentTimetableListFragment;
import vip.uptime.client.app.modules.user.model.StudentTimetableListModel;
import vip.uptime.client.app.modules.user.model.StudentTimetableListModelFactory;
import vip.uptime.core.base.BaseFragment_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the student timetable graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class StudentTimetableListComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Concrete timetable model, memoized; the contract-typed model provider below is built from it.
   */
  private Provider<StudentTimetableListModel> studentTimetableListModelProvider;

  private Provider<MyTaocanContract.MyTaocanModel> modelProvider;

  private Provider<MyTaocanContract.MyTaocanView> viewProvider;

  /**
   * Single presenter for this component; its first get creates the model and view it needs.
   */
  private Provider<StudentTimetableListPresenter> presenterProvider;

  private StudentTimetableListComponent(Builder builder) {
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
    // Only holds the app component; the component is called when a get reaches this provider,
    // never during construction.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.studentTimetableListModelProvider =
        DoubleCheck.provider(StudentTimetableListModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(StudentTimetableModelFactory.create(builder.studentTimetableModule, studentTimetableListModelProvider));
    this.viewProvider =
        DoubleCheck.provider(StudentTimetableViewFactory.create(builder.studentTimetableModule));
    this.presenterProvider =
        DoubleCheck.provider(StudentTimetableListPresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * Use only on a built component. The first call runs the chain, so a null repository manager or
   * module result throws NullPointerException here, not in build.
   */
  public void inject(StudentTimetableListFragment fragment) {
    injectStudentTimetableListFragment(fragment);
  }

  private StudentTimetableListFragment injectStudentTimetableListFragment(StudentTimetableListFragment instance) {
    // Sets the presenter through the base fragment's injector; a recreated fragment injected by
    // the same component receives the same presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private StudentTimetableModule studentTimetableModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public StudentTimetableListComponent build() {
      if (studentTimetableModule == null) {
        throw new IllegalStateException(StudentTimetableModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new StudentTimetableListComponent(this);
    }

    public Builder studentTimetableModule(StudentTimetableModule studentTimetableModule) {
      // A null module throws NullPointerException right away; an unset one is caught only in
      // build, as IllegalStateException.
      this.studentTimetableModule = Preconditions.checkNotNull(studentTimetableModule);
      return this;
    }

    /**
     * Records the app component and rejects null at once; required before build.
     */
    public Builder appComponent(AppComponent appComponent) {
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
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
