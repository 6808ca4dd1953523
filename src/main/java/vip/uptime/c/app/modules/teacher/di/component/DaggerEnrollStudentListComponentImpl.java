/*
 * Assembles and injects the objects behind EnrollStudentListActivity through the
 * EnrollStudentListActivityComponent interface. The Builder collects an EnrollStudentListModule
 * and an AppComponent, and build refuses to proceed unless both are set. initialize wires the
 * presenter chain: repository manager, concrete model, contract model from the module, view from
 * the module, then the presenter. It also wires an RxPermissions provider from the module. inject
 * then sets the presenter and the permissions on the activity, in that order. Every provider
 * except the repository manager is memoized for the life of the component.
 */
package vip.uptime.c.app.modules.teacher.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.tbruyelle.rxpermissions2.RxPermissions;
import vip.uptime.app.modules.teacher.di.providers.EnrollStudentListModule;
import vip.uptime.app.modules.teacher.di.providers.EnrollStudentListModuleProvideModelFactory;
import vip.uptime.app.modules.teacher.di.providers.EnrollStudentListModuleProvideRxPermissionsFactory;
import vip.uptime.app.modules.teacher.di.providers.EnrollStudentListModuleProvideViewFactory;
import vip.uptime.c.app.modules.teacher.contract.ImportStudentContract;
import vip.uptime.c.app.modules.teacher.di.EnrollStudentListActivityComponent;
import vip.uptime.c.app.modules.teacher.model.EnrollStudentListModel;
import vip.uptime.c.app.modules.teacher.model.EnrollStudentListModelFactory;
import vip.uptime.c.app.modules.teacher.presenter.EnrollStudentListPresenter;
import vip.uptime.c.app.modules.teacher.presenter.EnrollStudentListPresenterFactory;
import vip.uptime.c.app.modules.teacher.ui.activity.EnrollStudentListActivity;
import vip.uptime.c.app.modules.teacher.ui.activity.EnrollStudentListPermissionsInjector;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the enrolled student list graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class DaggerEnrollStudentListComponentImpl implements EnrollStudentListActivityComponent {
  /**
   * This is a plain provider with no caching; each get calls the app component.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<EnrollStudentListModel> enrollStudentListModelProvider;

  /**
   * The list activity's model is typed by ImportStudentContract. The module adapts the concrete
   * EnrollStudentListModel to that interface.
   */
  private Provider<ImportStudentContract.ImportStudentModel> modelProvider;

  /**
   * The view also comes from ImportStudentContract and is supplied by the module alone.
   */
  private Provider<ImportStudentContract.ImportStudentView> viewProvider;

  private Provider<EnrollStudentListPresenter> presenterProvider;

  /**
   * This provider is independent of the presenter chain and draws only on the module.
   */
  private Provider<RxPermissions> rxPermissionsProvider;

  private DaggerEnrollStudentListComponentImpl(Builder builder) {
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
    // Wiring creates nothing. Each DoubleCheck wrapper calls its delegate on the first get, and
    // the first get happens during injection.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.enrollStudentListModelProvider =
        DoubleCheck.provider(EnrollStudentListModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(EnrollStudentListModuleProvideModelFactory.create(builder.enrollStudentListModule, enrollStudentListModelProvider));
    this.viewProvider =
        DoubleCheck.provider(EnrollStudentListModuleProvideViewFactory.create(builder.enrollStudentListModule));
    this.presenterProvider =
        DoubleCheck.provider(EnrollStudentListPresenterFactory.create(modelProvider, viewProvider));
    // Placed last, but this provider needs none of the providers above it, only the module.
    this.rxPermissionsProvider =
        DoubleCheck.provider(EnrollStudentListModuleProvideRxPermissionsFactory.create(builder.enrollStudentListModule));
  }

  /**
   * This implements the one method the component interface declares. Repeated calls on one
   * component reuse the cached presenter and permissions.
   */
  @Override
  public void inject(EnrollStudentListActivity activity) {
    injectEnrollStudentListActivity(activity);
  }

  private EnrollStudentListActivity injectEnrollStudentListActivity(EnrollStudentListActivity instance) {
    // The presenter request is the first get in the chain, so any failure building the model or
    // view appears during this call.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // This runs only after the presenter is set; an exception on the previous line skips it.
    EnrollStudentListPermissionsInjector.injectPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  public static final class Builder {
    private EnrollStudentListModule enrollStudentListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public EnrollStudentListActivityComponent build() {
      // The module is checked first, so with no inputs set the error names the module.
      if (enrollStudentListModule == null) {
        throw new IllegalStateException(EnrollStudentListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The component is returned as EnrollStudentListActivityComponent, so callers hold only the
      // interface and its inject method.
      return new DaggerEnrollStudentListComponentImpl(this);
    }

    public Builder enrollStudentListModule(EnrollStudentListModule enrollStudentListModule) {
      // A null argument throws NullPointerException here; a second call overwrites the first
      // module.
      this.enrollStudentListModule = Preconditions.checkNotNull(enrollStudentListModule);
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
     * build has already verified the app component is non-null before it reaches this constructor.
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
