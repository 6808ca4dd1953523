/*
 * Dagger wiring for MyPraiseActivity. The Builder gathers a MyPraiseModule and an AppComponent,
 * build rejects a missing one, initialize connects the providers, and inject puts the presenter
 * into the activity. Data flows from the app's repository manager into MyPraiseListModel, then
 * through the module's model and view bindings into MyPraiseListPresenter. Apart from the
 * repository manager lookup, each link is a lazy DoubleCheck: the first inject creates the
 * objects, later injects on this component get the same ones, and another component creates its
 * own.
 */
package vip.uptime.c.app.modules.user.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.user.presenter.MyPraiseListPresenter;
import vip.uptime.app.modules.user.presenter.MyPraiseListPresenterFactory;
import vip.uptime.c.app.modules.user.contract.MyPraiseContract;
import vip.uptime.c.app.modules.user.di.MyPraiseModule;
import vip.uptime.c.app.modules.user.di.MyPraiseModule_ProvideModelFactory;
import vip.uptime.c.app.modules.user.di.MyPraiseModule_ProvideViewFactory;
import vip.uptime.c.app.modules.user.ui.activity.MyPraiseActivity;
import vip.uptime.client.app.modules.user.model.MyPraiseListModel;
import vip.uptime.client.app.modules.user.model.MyPraiseListModelFactory;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the my praises graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class DaggerMyPraiseComponent {
  /**
   * Not memoized; every get goes back to the app component for the repository manager.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<MyPraiseListModel> myPraiseListModelProvider;

  /**
   * Produced by the module's provide method from myPraiseListModelProvider, exposing the contract
   * type the presenter expects.
   */
  private Provider<MyPraiseContract.MyPraiseModel> modelProvider;

  private Provider<MyPraiseContract.MyPraiseView> viewProvider;

  /**
   * Memoized, so all activities injected by one component share this presenter instance.
   */
  private Provider<MyPraiseListPresenter> presenterProvider;

  private DaggerMyPraiseComponent(Builder builder) {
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
    this.myPraiseListModelProvider =
        DoubleCheck.provider(MyPraiseListModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(MyPraiseModule_ProvideModelFactory.create(builder.myPraiseModule, myPraiseListModelProvider));
    this.viewProvider =
        DoubleCheck.provider(MyPraiseModule_ProvideViewFactory.create(builder.myPraiseModule));
    this.presenterProvider =
        DoubleCheck.provider(MyPraiseListPresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * Only valid on a built component; the first call is what actually creates the model, view and
   * presenter.
   */
  public void inject(MyPraiseActivity activity) {
    injectMyPraiseActivity(activity);
  }

  private MyPraiseActivity injectMyPraiseActivity(MyPraiseActivity instance) {
    // Sets the presenter through the base toolbar activity's members injector.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MyPraiseModule myPraiseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public DaggerMyPraiseComponent build() {
      // The module is tested before the app component, so that is the one named when both are
      // missing.
      if (myPraiseModule == null) {
        throw new IllegalStateException(MyPraiseModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyPraiseComponent(this);
    }

    public Builder myPraiseModule(MyPraiseModule myPraiseModule) {
      // A null argument fails here with NullPointerException, so build only catches a setter that
      // was skipped.
      this.myPraiseModule = Preconditions.checkNotNull(myPraiseModule);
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
     * Holds the app component and asks nothing of it until get is called.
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
