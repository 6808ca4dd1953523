/*
 * Dagger wiring for MyCommentActivity. The Builder takes a MyCommentModule and an AppComponent,
 * build refuses to go on without either, initialize links the providers, and inject sets the
 * activity's presenter. The chain goes from the app's repository manager to MyCommentListModel,
 * through the module's model and view bindings, to MyCommentListPresenter. DoubleCheck wraps all
 * but the repository manager lookup and creates lazily, so the first inject builds the chain and
 * later ones on this component reuse it, while a new component starts over.
 */
package vip.uptime.c.app.modules.user.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.user.presenter.MyCommentListPresenter;
import vip.uptime.app.modules.user.presenter.MyCommentListPresenterFactory;
import vip.uptime.c.app.modules.user.contract.MyCommentContract;
import vip.uptime.c.app.modules.user.di.MyCommentModule;
import vip.uptime.c.app.modules.user.di.MyCommentModule_ProvideModelFactory;
import vip.uptime.c.app.modules.user.di.MyCommentModule_ProvideViewFactory;
import vip.uptime.c.app.modules.user.ui.activity.MyCommentActivity;
import vip.uptime.client.app.modules.user.model.MyCommentListModel;
import vip.uptime.client.app.modules.user.model.MyCommentListModelFactory;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the my comments graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class DaggerMyCommentComponent {
  /**
   * Left unwrapped, so each get reaches back to the app component instead of caching the result.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<MyCommentListModel> myCommentListModelProvider;

  /**
   * Made by the module's provide method from myCommentListModelProvider, yielding the contract
   * type the presenter needs.
   */
  private Provider<MyCommentContract.MyCommentModel> modelProvider;

  private Provider<MyCommentContract.MyCommentView> viewProvider;

  /**
   * Memoized, so one component shares a single presenter across every activity it injects.
   */
  private Provider<MyCommentListPresenter> presenterProvider;

  private DaggerMyCommentComponent(Builder builder) {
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
    this.myCommentListModelProvider =
        DoubleCheck.provider(MyCommentListModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(MyCommentModule_ProvideModelFactory.create(builder.myCommentModule, myCommentListModelProvider));
    this.viewProvider =
        DoubleCheck.provider(MyCommentModule_ProvideViewFactory.create(builder.myCommentModule));
    this.presenterProvider =
        DoubleCheck.provider(MyCommentListPresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * Valid only on a built component; the first call is when the model, view and presenter actually
   * come into being.
   */
  public void inject(MyCommentActivity activity) {
    injectMyCommentActivity(activity);
  }

  private MyCommentActivity injectMyCommentActivity(MyCommentActivity instance) {
    // Assigns the presenter through the base toolbar activity's members injector.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MyCommentModule myCommentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public DaggerMyCommentComponent build() {
      // The module is checked first, so when both inputs are unset the message names the module.
      if (myCommentModule == null) {
        throw new IllegalStateException(MyCommentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyCommentComponent(this);
    }

    public Builder myCommentModule(MyCommentModule myCommentModule) {
      // A null argument throws NullPointerException here, which leaves build's checks to catch
      // only a setter never called.
      this.myCommentModule = Preconditions.checkNotNull(myCommentModule);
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
     * Keeps the app component reference and queries it only when get runs.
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
