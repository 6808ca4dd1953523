/*
 * Wires the dependencies of the user home activity: the Builder takes a module and the app
 * component, build() refuses either one missing, and initialize links repository manager, home
 * model, contract model, view and presenter in that order. All wrapped providers are lazy, so the
 * first inject(activity) creates the presenter and whatever it pulls in. Because of memoization,
 * everything injected by one component instance shares a single model, view and presenter.
 */
package vip.uptime.app.modules.user.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.user.presenter.UserHomePresenter;
import vip.uptime.app.modules.user.presenter.UserHomePresenterFactory;
import vip.uptime.c.app.modules.user.contract.UserHomeContract;
import vip.uptime.c.app.modules.user.di.UserHomeModule;
import vip.uptime.c.app.modules.user.di.UserHomeModule_ProvideModelFactory;
import vip.uptime.c.app.modules.user.di.UserHomeModule_ProvideViewFactory;
import vip.uptime.c.app.modules.user.ui.activity.UserHomeIMActivity;
import vip.uptime.client.app.modules.user.model.UserHomeModel;
import vip.uptime.client.app.modules.user.model.UserHomeModelFactory;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the user home graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class UserHomeIMComponentImpl {
  /**
   * Deliberately unwrapped: each get asks the app component again, and only the home model
   * provider uses it.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Wrapped by DoubleCheck, so the factory behind it runs no more than once per component, even
   * under concurrent first calls.
   */
  private Provider<UserHomeModel> userHomeModelProvider;

  private Provider<UserHomeContract.UserHomeModel2> modelProvider;

  private Provider<UserHomeContract.UserHomeView> viewProvider;

  /**
   * Memoized; two inject calls on the same component give both activities the same presenter.
   */
  private Provider<UserHomePresenter> presenterProvider;

  private UserHomeIMComponentImpl(Builder builder) {
    // Reached only from Builder.build(), after both inputs were checked, so nothing read in
    // initialize is null.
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
    this.userHomeModelProvider =
        DoubleCheck.provider(UserHomeModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(UserHomeModule_ProvideModelFactory.create(builder.userHomeModule, userHomeModelProvider));
    this.viewProvider =
        DoubleCheck.provider(UserHomeModule_ProvideViewFactory.create(builder.userHomeModule));
    this.presenterProvider =
        DoubleCheck.provider(UserHomePresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * Needs a built component; the first call triggers creation of the presenter chain, later calls
   * reuse it.
   */
  public void inject(UserHomeIMActivity activity) {
    injectUserHomeIMActivity(activity);
  }

  private UserHomeIMActivity injectUserHomeIMActivity(UserHomeIMActivity instance) {
    // The presenter is the single member set on the activity, through the base toolbar activity's
    // injector.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private UserHomeModule userHomeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public UserHomeIMComponentImpl build() {
      if (userHomeModule == null) {
        // A builder that never got the module fails with
        // "vip.uptime.c.app.modules.user.di.UserHomeModule must be set", from the canonical class
        // name.
        throw new IllegalStateException(UserHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UserHomeIMComponentImpl(this);
    }

    public Builder userHomeModule(UserHomeModule userHomeModule) {
      // Passing null throws a NullPointerException at once; skipping this call instead fails in
      // build() with an IllegalStateException.
      this.userHomeModule = Preconditions.checkNotNull(userHomeModule);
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
      // Keeps the component only; no lookup happens until get is called.
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
