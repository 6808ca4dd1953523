/*
 * Wires the course home fragment by hand. The builder takes a course home module and the app
 * component, initialize links providers from the repository manager to the presenter, and inject
 * sets the fragment's presenter. All providers except the repository one go through DoubleCheck,
 * so each object is made once per component instance and then shared. A fresh component yields a
 * fresh model, view and presenter.
 */
package vip.uptime.c.app.modules.home.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.home.di.KcdHomeModule;
import vip.uptime.app.modules.home.di.KcdHomePresenterFactory;
import vip.uptime.app.modules.home.di.KcdHomeViewFactory;
import vip.uptime.c.app.modules.home.contract.KcdHomeContract;
import vip.uptime.c.app.modules.home.model.KcdHomeModel;
import vip.uptime.c.app.modules.home.model.KcdHomeModelFactory;
import vip.uptime.c.app.modules.home.presenter.KcdHomePresenter;
import vip.uptime.c.app.modules.home.ui.fragment.KcdHomeFragment;
import vip.uptime.core.base.BaseFragment_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the course home graph: repository manager, then model, view and presenter, each memoized
 * once per component.
 */
public final class KcdHomeComponentImpl {
  /**
   * A plain provider, queried anew on every get.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<KcdHomeModel> kcdHomeModelProvider;

  private Provider<KcdHomeContract.Model> modelProvider;

  private Provider<KcdHomeContract.View2> viewProvider;

  private Provider<KcdHomePresenter> presenterProvider;

  private KcdHomeComponentImpl(Builder builder) {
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
    this.kcdHomeModelProvider =
        DoubleCheck.provider(KcdHomeModelFactory.create(repositoryManagerProvider));
    // The module and the concrete model feed this factory, which supplies the contract-typed model
    // the presenter is given.
    this.modelProvider =
        DoubleCheck.provider(KcdHomePresenterFactory.create(builder.kcdHomeModule, kcdHomeModelProvider));
    // The view is taken from the module alone.
    this.viewProvider = DoubleCheck.provider(KcdHomeViewFactory.create(builder.kcdHomeModule));
    // Fully qualified to reach the presenter package's factory, whose simple name clashes with the
    // module-side factory imported above.
    this.presenterProvider =
        DoubleCheck.provider(vip.uptime.c.app.modules.home.presenter.KcdHomePresenterFactory.create(modelProvider, viewProvider));
  }

  public void inject(KcdHomeFragment fragment) {
    injectKcdHomeFragment(fragment);
  }

  private KcdHomeFragment injectKcdHomeFragment(KcdHomeFragment instance) {
    // Uses the fragment injector rather than the activity one. Repeated injects from one component
    // share one presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private KcdHomeModule kcdHomeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public KcdHomeComponentImpl build() {
      // Checked before initialize runs, which would otherwise hand a null module to the model and
      // view factories.
      if (kcdHomeModule == null) {
        throw new IllegalStateException(KcdHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new KcdHomeComponentImpl(this);
    }

    public Builder kcdHomeModule(KcdHomeModule kcdHomeModule) {
      // Nulls are rejected in the setter, so build sees null only when this was never called.
      this.kcdHomeModule = Preconditions.checkNotNull(kcdHomeModule);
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
      // No caching here; each call queries the app component again.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
