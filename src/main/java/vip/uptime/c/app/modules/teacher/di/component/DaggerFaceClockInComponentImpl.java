/*
 * Assembles the objects behind FaceClockInActivity and injects its presenter through the
 * FaceClockInActivityComponent interface. The Builder requires a FaceClockInModule and an
 * AppComponent before build succeeds. initialize wires one chain: the repository manager from the
 * app component, the concrete FaceClockInModel, the module's ClockInCourseContract model and view,
 * and finally the presenter. Apart from the repository manager, every link creates its object on
 * the first get and reuses it for later gets on the same component.
 */
package vip.uptime.c.app.modules.teacher.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.teacher.di.providers.FaceClockInModule;
import vip.uptime.app.modules.teacher.di.providers.FaceClockInModuleProvideModelFactory;
import vip.uptime.app.modules.teacher.di.providers.FaceClockInModuleProvideViewFactory;
import vip.uptime.c.app.modules.teacher.contract.ClockInCourseContract;
import vip.uptime.c.app.modules.teacher.di.FaceClockInActivityComponent;
import vip.uptime.c.app.modules.teacher.model.FaceClockInModel;
import vip.uptime.c.app.modules.teacher.model.FaceClockInModelFactory;
import vip.uptime.c.app.modules.teacher.presenter.FaceClockInPresenter;
import vip.uptime.c.app.modules.teacher.presenter.FaceClockInPresenterFactory;
import vip.uptime.c.app.modules.teacher.ui.activity.FaceClockInActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the face clock-in course graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class DaggerFaceClockInComponentImpl implements FaceClockInActivityComponent {
  /**
   * This provider is not memoized; each get goes back to the app component.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * This is the concrete model, built from the repository manager and cached after its first
   * creation.
   */
  private Provider<FaceClockInModel> faceClockInModelProvider;

  /**
   * The module turns the concrete model into the ClockInCourseContract model that the presenter
   * consumes.
   */
  private Provider<ClockInCourseContract.ClockInCourseModel> modelProvider;

  /**
   * The view comes from the module only, with no link to the repository manager.
   */
  private Provider<ClockInCourseContract.ClockInCourseView> viewProvider;

  private Provider<FaceClockInPresenter> presenterProvider;

  private DaggerFaceClockInComponentImpl(Builder builder) {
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
    // Wrapping with DoubleCheck does not create anything yet; the chain runs on the first
    // presenter get during injection.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.faceClockInModelProvider =
        DoubleCheck.provider(FaceClockInModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(FaceClockInModuleProvideModelFactory.create(builder.faceClockInModule, faceClockInModelProvider));
    this.viewProvider =
        DoubleCheck.provider(FaceClockInModuleProvideViewFactory.create(builder.faceClockInModule));
    this.presenterProvider =
        DoubleCheck.provider(FaceClockInPresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * This is the single method of the component interface. Injecting a second activity from the
   * same component hands it the same presenter.
   */
  @Override
  public void inject(FaceClockInActivity activity) {
    injectFaceClockInActivity(activity);
  }

  private FaceClockInActivity injectFaceClockInActivity(FaceClockInActivity instance) {
    // This is the first get on any wrapped provider, so a failure while building the model or view
    // surfaces here.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FaceClockInModule faceClockInModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public FaceClockInActivityComponent build() {
      // The module check comes first, so if both inputs are missing the message names the module.
      if (faceClockInModule == null) {
        throw new IllegalStateException(FaceClockInModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The component is returned as FaceClockInActivityComponent, so callers see only inject.
      return new DaggerFaceClockInComponentImpl(this);
    }

    public Builder faceClockInModule(FaceClockInModule faceClockInModule) {
      // A null argument throws NullPointerException immediately; calling again replaces the module
      // used by build.
      this.faceClockInModule = Preconditions.checkNotNull(faceClockInModule);
      return this;
    }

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

    /**
     * The app component is stored as passed; build already ensured it is non-null.
     */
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
