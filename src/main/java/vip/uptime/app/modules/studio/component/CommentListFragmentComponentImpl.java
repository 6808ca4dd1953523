/*
 * Creates the object graph that gives a CommentListFragment its presenter, with the same provider
 * chain as the activity components but for a fragment. The builder needs a CommentListModule and
 * an AppComponent, and build refuses to proceed without either. initialize links the repository
 * manager to the CommentListModel, the model and module to the contract Model, and the module to
 * the View2. The contract Model and the View2 together feed the CommentListPresenter. The
 * presenter reaches the fragment through the fragment base class's injector, not the
 * toolbar-activity one.
 */
package vip.uptime.app.modules.studio.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.app.modules.studio.di.CommentListComponentFactory;
import vip.uptime.app.modules.studio.di.CommentListModule;
import vip.uptime.app.modules.studio.di.CommentListProviderFactory;
import vip.uptime.app.modules.studio.presenter.CommentListPresenter;
import vip.uptime.app.modules.studio.presenter.CommentListPresenterFactory;
import vip.uptime.c.app.modules.studio.contract.CommentListContract;
import vip.uptime.c.app.modules.studio.model.CommentListModel;
import vip.uptime.c.app.modules.studio.model.CommentListModelFactory;
import vip.uptime.c.app.modules.studio.ui.fragment.CommentListFragment;
import vip.uptime.core.base.BaseFragment_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

public final class CommentListFragmentComponentImpl implements CommentListFragmentComponent {
  private CommentListRepositoryManagerProvider repositoryManagerProvider;

  private Provider<CommentListModel> commentListModelProvider;

  /**
   * The CommentListContract.Model, built from the module and the cached CommentListModel.
   */
  private Provider<CommentListContract.Model> commentListDependencyProvider;

  /**
   * The View2 for the same contract, taken from the module alone.
   */
  private Provider<CommentListContract.View2> commentListSourceProvider;

  private Provider<CommentListPresenter> commentListPresenterProvider;

  /**
   * Private constructor: components exist only after build has validated the builder.
   */
  private CommentListFragmentComponentImpl(CommentListFragmentComponentBuilder builder) {
    initialize(builder);
  }

  public static CommentListFragmentComponentBuilder builder() {
    return new CommentListFragmentComponentBuilder();
  }

  /**
   * Assignment order follows the dependencies. Each factory receives providers created on earlier
   * lines, and reordering would pass in a null field.
   */
  private void initialize(final CommentListFragmentComponentBuilder builder) {
    this.repositoryManagerProvider = new CommentListRepositoryManagerProvider(builder.appComponent);
    // Wrapped in DoubleCheck, the model is built lazily on the first get and then shared.
    this.commentListModelProvider = DoubleCheck.provider(CommentListModelFactory.create(repositoryManagerProvider));
    this.commentListDependencyProvider = DoubleCheck.provider(CommentListProviderFactory.create(builder.commentListModule, commentListModelProvider));
    this.commentListSourceProvider = DoubleCheck.provider(CommentListComponentFactory.create(builder.commentListModule));
    // With caching at every step, all fragments injected by one component share one presenter.
    this.commentListPresenterProvider = DoubleCheck.provider(CommentListPresenterFactory.create(commentListDependencyProvider, commentListSourceProvider));
  }

  @Override
  public void inject(CommentListFragment fragment) {
    injectCommentListFragment(fragment);
  }

  /**
   * The first get creates the presenter. Later calls on this component return the cached instance.
   */
  private CommentListFragment injectCommentListFragment(CommentListFragment instance) {
    // The fragment base class's member injector sets the presenter member declared there.
    BaseFragment_MembersInjector.injectMPresenter(instance, commentListPresenterProvider.get());
    return instance;
  }

  public static final class CommentListFragmentComponentBuilder {
    private CommentListModule commentListModule;

    private AppComponent appComponent;

    private CommentListFragmentComponentBuilder() {
    }

    /**
     * The module is checked first, so an empty builder reports CommentListModule in its
     * IllegalStateException.
     */
    public CommentListFragmentComponent build() {
      if (commentListModule == null) {
        throw new IllegalStateException(CommentListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CommentListFragmentComponentImpl(this);
    }

    public CommentListFragmentComponentBuilder commentListModule(
        CommentListModule commentListModule) {
      // Rejects null with a NullPointerException. Repeated calls keep only the last module.
      this.commentListModule = Preconditions.checkNotNull(commentListModule);
      return this;
    }

    public CommentListFragmentComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Exposes the app component's repository manager as a Provider for the model factory. It is
   * uncached, so each get calls the app component again.
   */
  private static class CommentListRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    CommentListRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null manager stops here with a NullPointerException and this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
