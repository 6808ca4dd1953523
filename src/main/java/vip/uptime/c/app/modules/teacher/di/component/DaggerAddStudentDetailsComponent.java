/*
 * Assembles the objects behind AddStudentDetailsActivity and injects two members: the presenter
 * and an RxPermissions instance. A caller sets an AddStudentDetailsModule and an AppComponent on
 * the Builder, calls build, then inject. initialize wires one chain from the repository manager
 * through the concrete model, the contract model and the view into the presenter. It also wires a
 * separate permissions provider that draws only on the module. Each wrapped provider creates its
 * object on the first get and returns that same object afterwards.
 */
package vip.uptime.c.app.modules.teacher.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.tbruyelle.rxpermissions2.RxPermissions;
import vip.uptime.app.modules.teacher.di.providers.AddStudentDetailsModule;
import vip.uptime.app.modules.teacher.di.providers.AddStudentDetailsModuleProvideModelFactory;
import vip.uptime.app.modules.teacher.di.providers.AddStudentDetailsModuleProvideViewFactory;
import vip.uptime.app.modules.teacher.di.providers.AddStudentDetailsRxPermissionsFactory;
import vip.uptime.c.app.modules.teacher.contract.StudentDetailContract;
import vip.uptime.c.app.modules.teacher.model.AddStudentDetailsModel;
import vip.uptime.c.app.modules.teacher.model.AddStudentDetailsModelFactory;
import vip.uptime.c.app.modules.teacher.presenter.AddStudentDetailsPresenter;
import vip.uptime.c.app.modules.teacher.presenter.AddStudentDetailsPresenterFactory;
import vip.uptime.c.app.modules.teacher.ui.activity.AddStudentDetailsActivity;
import vip.uptime.c.app.modules.teacher.ui.activity.AddStudentDetailsPermissionsInjector;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the student details form graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class DaggerAddStudentDetailsComponent {
  /**
   * This provider is not memoized; each get asks the app component again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<AddStudentDetailsModel> addStudentDetailsModelProvider;

  /**
   * This is the contract-typed model produced by the module from the concrete model provider; the
   * presenter is built against this interface.
   */
  private Provider<StudentDetailContract.StudentDetailModel> modelProvider;

  private Provider<StudentDetailContract.StudentDetailView> viewProvider;

  /**
   * This provider is memoized per component, so every activity injected by one instance shares a
   * single presenter.
   */
  private Provider<AddStudentDetailsPresenter> presenterProvider;

  /**
   * RxPermissions stands outside the presenter chain and is memoized the same way, so repeated
   * injections from one component receive the same instance.
   */
  private Provider<RxPermissions> rxPermissionsProvider;

  private DaggerAddStudentDetailsComponent(Builder builder) {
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
    // No object is created while wiring. The DoubleCheck wrappers only store their delegates until
    // the first get.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.addStudentDetailsModelProvider =
        DoubleCheck.provider(AddStudentDetailsModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(AddStudentDetailsModuleProvideModelFactory.create(builder.addStudentDetailsModule, addStudentDetailsModelProvider));
    this.viewProvider =
        DoubleCheck.provider(AddStudentDetailsModuleProvideViewFactory.create(builder.addStudentDetailsModule));
    this.presenterProvider =
        DoubleCheck.provider(AddStudentDetailsPresenterFactory.create(modelProvider, viewProvider));
    // This provider depends only on the module, so its place after the presenter is not forced by
    // the chain.
    this.rxPermissionsProvider =
        DoubleCheck.provider(AddStudentDetailsRxPermissionsFactory.create(builder.addStudentDetailsModule));
  }

  /**
   * This is the only public entry besides builder. It runs both member injections in order.
   */
  public void inject(AddStudentDetailsActivity activity) {
    injectAddStudentDetailsActivity(activity);
  }

  private AddStudentDetailsActivity injectAddStudentDetailsActivity(AddStudentDetailsActivity instance) {
    // The presenter is set first. If building it throws, the permissions injection on the next
    // line never runs.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Permissions are injected through a helper class, not through the base toolbar injector used
    // for the presenter.
    AddStudentDetailsPermissionsInjector.injectPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  public static final class Builder {
    private AddStudentDetailsModule addStudentDetailsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public DaggerAddStudentDetailsComponent build() {
      // The module is checked before the app component, so when both are unset the error names the
      // module.
      if (addStudentDetailsModule == null) {
        throw new IllegalStateException(AddStudentDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddStudentDetailsComponent(this);
    }

    public Builder addStudentDetailsModule(AddStudentDetailsModule addStudentDetailsModule) {
      // A null argument fails here with NullPointerException. Setting the module twice keeps the
      // later value.
      this.addStudentDetailsModule = Preconditions.checkNotNull(addStudentDetailsModule);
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
     * The app component is kept as given; build guarantees it is non-null by this point.
     */
    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // The message states that repositoryManager() broke its non-null contract.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
