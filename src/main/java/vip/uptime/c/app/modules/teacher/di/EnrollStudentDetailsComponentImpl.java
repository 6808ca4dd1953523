/*
 * Wires the enrolled-student details activity. It exposes that work through the
 * EnrollStudentDetailsActivityComponent interface, which is also the type build returns, so
 * callers see only inject. A builder takes the details module and the app component. initialize
 * builds two independent cached branches: the presenter chain, which runs from the repository
 * manager through the models and view, and an RxPermissions provider that needs only the module.
 * inject fills both fields of the activity, and repeated injects through one component reuse the
 * same presenter and permissions object.
 */
package vip.uptime.c.app.modules.teacher.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.tbruyelle.rxpermissions2.RxPermissions;
import vip.uptime.app.modules.teacher.di.providers.EnrollStudentDetailsModelFactory;
import vip.uptime.app.modules.teacher.di.providers.EnrollStudentDetailsModule;
import vip.uptime.app.modules.teacher.di.providers.EnrollStudentDetailsModuleProvideRxPermissionsFactory;
import vip.uptime.app.modules.teacher.di.providers.EnrollStudentDetailsViewFactory;
import vip.uptime.c.app.modules.teacher.contract.EnrollDetailContract;
import vip.uptime.c.app.modules.teacher.model.EnrollStudentDetailsModel;
import vip.uptime.c.app.modules.teacher.presenter.EnrollStudentDetailsPresenter;
import vip.uptime.c.app.modules.teacher.presenter.EnrollStudentDetailsPresenterFactory;
import vip.uptime.c.app.modules.teacher.ui.activity.EnrollStudentDetailsActivity;
import vip.uptime.c.app.modules.teacher.ui.activity.EnrollStudentDetailsPermissionsInjector;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the enrolled student details graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class EnrollStudentDetailsComponentImpl implements EnrollStudentDetailsActivityComponent {
  /**
   * Uncached; it is read only by the cached model provider, so the app component is asked when the
   * model is first built.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Concrete model, memoized so the module's contract adapter below always wraps one instance.
   */
  private Provider<EnrollStudentDetailsModel> enrollStudentDetailsModelProvider;

  /**
   * Contract-typed detail model, which is what the presenter is given.
   */
  private Provider<EnrollDetailContract.EnrollDetailModel> modelProvider;

  private Provider<EnrollDetailContract.EnrollDetailView> viewProvider;

  private Provider<EnrollStudentDetailsPresenter> presenterProvider;

  /**
   * Separate branch fed by the module alone; getting it never touches the repository manager or
   * the presenter chain.
   */
  private Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Only Builder.build reaches this, after both inputs were checked, so initialize reads builder
   * fields unchecked.
   */
  private EnrollStudentDetailsComponentImpl(Builder builder) {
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
    // Placed first because the model factory on the next statement captures it; a reorder would
    // leave that factory holding null.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    // Fully qualified since EnrollStudentDetailsModelFactory is also imported from the providers
    // package as the module's adapter.
    this.enrollStudentDetailsModelProvider =
        DoubleCheck.provider(vip.uptime.c.app.modules.teacher.model.EnrollStudentDetailsModelFactory.create(repositoryManagerProvider));
    // The imported providers-package factory, which combines the module with the concrete model
    // provider above.
    this.modelProvider =
        DoubleCheck.provider(EnrollStudentDetailsModelFactory.create(builder.enrollStudentDetailsModule, enrollStudentDetailsModelProvider));
    this.viewProvider =
        DoubleCheck.provider(EnrollStudentDetailsViewFactory.create(builder.enrollStudentDetailsModule));
    this.presenterProvider =
        DoubleCheck.provider(EnrollStudentDetailsPresenterFactory.create(modelProvider, viewProvider));
    // Assigned last; nothing here depends on it, and inject is the only reader.
    this.rxPermissionsProvider =
        DoubleCheck.provider(EnrollStudentDetailsModuleProvideRxPermissionsFactory.create(builder.enrollStudentDetailsModule));
  }

  @Override
  public void inject(EnrollStudentDetailsActivity activity) {
    // Implements the interface method, which is the only entry point callers get from the
    // interface-typed build result.
    injectEnrollStudentDetailsActivity(activity);
  }

  private EnrollStudentDetailsActivity injectEnrollStudentDetailsActivity(EnrollStudentDetailsActivity instance) {
    // The first get builds repository manager, model, view and presenter on demand; a second
    // inject on this component returns the cached presenter.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Also cached, so two activities injected by one component share one RxPermissions object.
    EnrollStudentDetailsPermissionsInjector.injectPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  public static final class Builder {
    private EnrollStudentDetailsModule enrollStudentDetailsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public EnrollStudentDetailsActivityComponent build() {
      if (enrollStudentDetailsModule == null) {
        throw new IllegalStateException(EnrollStudentDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new EnrollStudentDetailsComponentImpl(this);
    }

    public Builder enrollStudentDetailsModule(EnrollStudentDetailsModule enrollStudentDetailsModule) {
      // A null argument throws NullPointerException immediately; the check in build catches only a
      // setter never called.
      this.enrollStudentDetailsModule = Preconditions.checkNotNull(enrollStudentDetailsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same eager null rejection; the last app component set before build is the one captured by
      // the repository manager provider.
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
      // Not cached, so each get asks the app component again; a null result throws
      // NullPointerException with this message during model creation.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
