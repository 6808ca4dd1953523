/*
 * Wires the enrolment activity. A builder gathers the enroll module and the app component, and
 * initialize connects providers in order: repository manager, concrete model, contract model and
 * view from the module, then the presenter. inject sets the activity's presenter through the
 * toolbar base injector. Creation happens on that first get, and one component keeps handing back
 * the same cached presenter afterwards.
 */
package vip.uptime.c.app.modules.teacher.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.teacher.di.providers.EnrollModelFactory;
import vip.uptime.app.modules.teacher.di.providers.EnrollModule;
import vip.uptime.app.modules.teacher.di.providers.EnrollViewFactory;
import vip.uptime.c.app.modules.teacher.contract.EnrollContract;
import vip.uptime.c.app.modules.teacher.model.EnrollModel;
import vip.uptime.c.app.modules.teacher.presenter.EnrollPresenter;
import vip.uptime.c.app.modules.teacher.presenter.EnrollPresenterFactory;
import vip.uptime.c.app.modules.teacher.ui.activity.EnrollActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the enrolment graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class EnrollComponentImpl {
  /**
   * No DoubleCheck here; only the cached model provider pulls from it, so the app component is
   * asked when the model is built.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Concrete model, cached so the contract provider below adapts a single instance.
   */
  private Provider<EnrollModel> enrollModelProvider;

  private Provider<EnrollContract.EnrollModel> modelProvider;

  private Provider<EnrollContract.EnrollView> viewProvider;

  /**
   * One cached presenter per component, shared by every activity this component injects.
   */
  private Provider<EnrollPresenter> presenterProvider;

  /**
   * Reached solely via Builder.build, after module and app component were confirmed non-null.
   */
  private EnrollComponentImpl(Builder builder) {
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
    // Must precede the next statement, whose factory captures this reference; reordering would
    // pass it null.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    // Fully qualified because the simple name EnrollModelFactory is imported from the providers
    // package for the module's adapter.
    this.enrollModelProvider =
        DoubleCheck.provider(vip.uptime.c.app.modules.teacher.model.EnrollModelFactory.create(repositoryManagerProvider));
    // Imported providers-package factory; it needs the module plus the concrete model provider
    // just assigned.
    this.modelProvider =
        DoubleCheck.provider(EnrollModelFactory.create(builder.enrollModule, enrollModelProvider));
    this.viewProvider = DoubleCheck.provider(EnrollViewFactory.create(builder.enrollModule));
    // Gets the contract-typed providers, so what the presenter sees depends on the module's
    // bindings.
    this.presenterProvider =
        DoubleCheck.provider(EnrollPresenterFactory.create(modelProvider, viewProvider));
  }

  public void inject(EnrollActivity activity) {
    injectEnrollActivity(activity);
  }

  private EnrollActivity injectEnrollActivity(EnrollActivity instance) {
    // The first get builds the chain on demand; later injects on the same component reuse the
    // presenter.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    /**
     * Replaced on each call to enrollModule; the last value before build is used.
     */
    private EnrollModule enrollModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public EnrollComponentImpl build() {
      if (enrollModule == null) {
        throw new IllegalStateException(EnrollModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new EnrollComponentImpl(this);
    }

    public Builder enrollModule(EnrollModule enrollModule) {
      // A null argument throws NullPointerException here and now, so build's check catches only a
      // missing call.
      this.enrollModule = Preconditions.checkNotNull(enrollModule);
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

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Uncached, so every get asks the app component; a null becomes a NullPointerException with
      // this message while the model is created.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
