/*
 * Links the comment list activity to its presenter through a chain of Dagger providers. The
 * Builder takes a MyCommentListModule and an AppComponent, and build returns the component as
 * MyCommentListActivityComponent. The constructor sets up repository manager, model, view and
 * presenter providers, each built from the ones before it. A call such as
 * builder().myCommentListModule(module).initialize(app).build().inject(activity) then fills the
 * activity's presenter.
 */
package vip.uptime.app.modules.message.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.message.model.MyCommentListModel;
import vip.uptime.app.modules.message.module.MyCommentListModelFactory;
import vip.uptime.app.modules.message.module.MyCommentListModule;
import vip.uptime.app.modules.message.module.MyCommentListViewFactory;
import vip.uptime.app.modules.message.presenter.MyCommentListPresenter;
import vip.uptime.app.modules.message.presenter.MyCommentListPresenterFactory;
import vip.uptime.c.app.modules.message.contract.MyCommentContract;
import vip.uptime.c.app.modules.message.ui.activity.MyCommentListActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the comment list graph: repository manager, then model, view and presenter, each memoized
 * once per component.
 */
public final class DaggerMyCommentListActivityComponent implements MyCommentListActivityComponent {
  /**
   * Not wrapped in DoubleCheck; it asks the app component directly, and caching starts at the
   * model.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<MyCommentListModel> myCommentListModelProvider;

  /**
   * The presenter sees the model as MyCommentContract.CommentListModel2, which the module's
   * factory derives from the concrete model provider.
   */
  private Provider<MyCommentContract.CommentListModel2> modelProvider;

  private Provider<MyCommentContract.CommentListView> viewProvider;

  private Provider<MyCommentListPresenter> presenterProvider;

  /**
   * Private, so Builder.build, with its null checks, is the only way to create one.
   */
  private DaggerMyCommentListActivityComponent(Builder builder) {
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
    // Written in full because the imported factory of the same simple name belongs to the module
    // package and is another class, one that takes the module and the model. DoubleCheck defers
    // the model to its first get and then keeps it.
    this.myCommentListModelProvider =
        DoubleCheck.provider(vip.uptime.app.modules.message.model.MyCommentListModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(MyCommentListModelFactory.create(builder.myCommentListModule, myCommentListModelProvider));
    // Built from the module alone, with no link to the repository manager.
    this.viewProvider =
        DoubleCheck.provider(MyCommentListViewFactory.create(builder.myCommentListModule));
    this.presenterProvider =
        DoubleCheck.provider(MyCommentListPresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * The presenter provider is memoized, so each inject on the same component receives one shared
   * presenter.
   */
  @Override
  public void inject(MyCommentListActivity activity) {
    injectMyCommentListActivity(activity);
  }

  private MyCommentListActivity injectMyCommentListActivity(MyCommentListActivity instance) {
    // The first get here is what creates the presenter; later gets return it.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MyCommentListModule myCommentListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public MyCommentListActivityComponent build() {
      // Tested before the app component, so the module is the one named when both are missing.
      if (myCommentListModule == null) {
        throw new IllegalStateException(MyCommentListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyCommentListActivityComponent(this);
    }

    /**
     * checkNotNull throws at once on null, so the error appears at this call and not in build.
     */
    public Builder myCommentListModule(MyCommentListModule myCommentListModule) {
      this.myCommentListModule = Preconditions.checkNotNull(myCommentListModule);
      return this;
    }

    /**
     * Only keeps the app component; the providers are made when build runs the component's
     * initialize.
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
