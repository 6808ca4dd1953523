/*
 * Builds the presenter for the home list fragment and the home search screen. The Builder collects
 * a HomeModule and the AppComponent, and build() checks that both are set. The constructor then
 * runs initialize(), which links the providers. Each inject method puts that presenter into the
 * target through its base class's members injector.
 */
package vip.uptime.c.app.modules.home.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.home.di.HomeModule;
import vip.uptime.app.modules.home.di.HomePresenterFactory;
import vip.uptime.app.modules.home.di.HomeViewFactory;
import vip.uptime.c.app.modules.home.contract.HomeContract;
import vip.uptime.c.app.modules.home.model.HomeModel;
import vip.uptime.c.app.modules.home.model.HomeModelFactory;
import vip.uptime.c.app.modules.home.presenter.HomePresenter;
import vip.uptime.c.app.modules.home.ui.activity.HomeSearchActivity;
import vip.uptime.c.app.modules.home.ui.fragment.HomeListFragment;
import vip.uptime.core.base.BaseFragment_MembersInjector;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the home list graph for the home list and the search screen: repository manager, then
 * model, view and presenter, each memoized once per component.
 */
public final class DaggerHomeComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<HomeModel> homeModelProvider;

  private Provider<HomeContract.Model> modelProvider;

  private Provider<HomeContract.View2> viewProvider;

  private Provider<HomePresenter> presenterProvider;

  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is built from fields assigned above it, so the order follows the dependency
   * chain from repository manager to presenter.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.homeModelProvider =
        DoubleCheck.provider(HomeModelFactory.create(repositoryManagerProvider));
    // The contract model comes from HomeModule, fed the memoized HomeModel provider, so the module
    // is handed one HomeModel for the life of this component.
    this.modelProvider =
        DoubleCheck.provider(HomePresenterFactory.create(builder.homeModule, homeModelProvider));
    this.viewProvider = DoubleCheck.provider(HomeViewFactory.create(builder.homeModule));
    // The factory is written out in full because another class named HomePresenterFactory, from
    // the di package, is already imported.
    this.presenterProvider =
        DoubleCheck.provider(vip.uptime.c.app.modules.home.presenter.HomePresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * Both inject methods read the same memoized presenterProvider, so a fragment and an activity
   * injected by one component instance receive the same presenter.
   */
  public void inject(HomeListFragment fragment) {
    injectHomeListFragment(fragment);
  }

  public void inject(HomeSearchActivity activity) {
    injectHomeSearchActivity(activity);
  }

  private HomeListFragment injectHomeListFragment(HomeListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * The activity goes through BaseToolbarActivity's members injector, just as the fragment goes
   * through BaseFragment's.
   */
  private HomeSearchActivity injectHomeSearchActivity(HomeSearchActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    /**
     * The constructor is private, so builder() is the only way to get a Builder.
     */
    private Builder() {}

    /**
     * A module that was never set fails here with IllegalStateException. A null passed to a setter
     * fails earlier, in Preconditions.checkNotNull.
     */
    public DaggerHomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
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
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
