/*
 * Wires the liked-moments fragment. Builder collects a UserLikeListModule and an AppComponent, and
 * build() rejects either one if it is missing. The private constructor then runs initialize once,
 * which chains the providers: the repository manager feeds UserLikeListModel, the module turns
 * that into the contract model, and the model and view feed the presenter. inject hands the
 * fragment that presenter through BaseFragment_MembersInjector. Because of DoubleCheck, every
 * fragment injected by one component instance shares a single presenter.
 */
package vip.uptime.c.app.modules.user.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.user.presenter.UserLikeListPresenter;
import vip.uptime.app.modules.user.presenter.UserLikeListPresenterFactory;
import vip.uptime.c.app.modules.user.contract.UserLikeContract;
import vip.uptime.c.app.modules.user.di.UserLikeListModule;
import vip.uptime.c.app.modules.user.di.UserLikeListModule_ProvideModelFactory;
import vip.uptime.c.app.modules.user.di.UserLikeListModule_ProvideViewFactory;
import vip.uptime.c.app.modules.user.ui.fragment.UserLikeListFragment;
import vip.uptime.client.app.modules.user.model.UserLikeListModel;
import vip.uptime.client.app.modules.user.model.UserLikeListModelFactory;
import vip.uptime.core.base.BaseFragment_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the liked list graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class DaggerUserLikeListComponentImpl {
  /**
   * Left unwrapped; caching starts only at the model provider built on top of it.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * The concrete model; modelProvider hands it to the module, which exposes it as the contract
   * type.
   */
  private Provider<UserLikeListModel> userLikeListModelProvider;

  private Provider<UserLikeContract.UserLikeModel> modelProvider;

  /**
   * Built from the module alone, with no other provider as input.
   */
  private Provider<UserLikeContract.UserLikeView> viewProvider;

  /**
   * On its first get it pulls the model and view through their providers, so the whole chain is
   * created lazily at injection time.
   */
  private Provider<UserLikeListPresenter> presenterProvider;

  /**
   * Reached only through Builder.build(), so both builder fields are non-null by the time
   * initialize reads them.
   */
  private DaggerUserLikeListComponentImpl(Builder builder) {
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
    this.userLikeListModelProvider =
        DoubleCheck.provider(UserLikeListModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(UserLikeListModule_ProvideModelFactory.create(builder.userLikeListModule, userLikeListModelProvider));
    this.viewProvider =
        DoubleCheck.provider(UserLikeListModule_ProvideViewFactory.create(builder.userLikeListModule));
    this.presenterProvider =
        DoubleCheck.provider(UserLikeListPresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * A second call on the same component injects the same presenter instance again, not a new one.
   */
  public void inject(UserLikeListFragment fragment) {
    injectUserLikeListFragment(fragment);
  }

  private UserLikeListFragment injectUserLikeListFragment(UserLikeListFragment instance) {
    // This get() is where the chain is actually built, so a failing repository manager lookup
    // throws here and not in build().
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private UserLikeListModule userLikeListModule;

    /**
     * Set only through the method named initialize below, which is separate from the outer
     * initialize(Builder).
     */
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public DaggerUserLikeListComponentImpl build() {
      if (userLikeListModule == null) {
        throw new IllegalStateException(UserLikeListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserLikeListComponentImpl(this);
    }

    public Builder userLikeListModule(UserLikeListModule userLikeListModule) {
      // Rejects null at the call, so build() can only fail for a module that was never set.
      this.userLikeListModule = Preconditions.checkNotNull(userLikeListModule);
      return this;
    }

    /**
     * Despite its name, it only stores the AppComponent and returns the builder for chaining.
     */
    public Builder initialize(AppComponent appComponent) {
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
