/*
 * Assembles the presenter for a CommentDetailsActivity from a CommentDetailsModule and the
 * app-wide AppComponent. build checks that both are set and then wires the providers in a fixed
 * order. The repository manager feeds the CommentDetailsModel. The module plus that model give the
 * CommentReplyContract.Model, and the module alone gives the View2. Both of those feed the
 * CommentDetailsPresenter. Every provider past the repository-manager adapter is cached by
 * DoubleCheck, so one component hands out one presenter however often inject runs.
 */
package vip.uptime.app.modules.studio.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.app.modules.studio.di.CommentDetailsComponentFactory;
import vip.uptime.app.modules.studio.di.CommentDetailsModule;
import vip.uptime.app.modules.studio.di.CommentDetailsProviderFactory;
import vip.uptime.app.modules.studio.presenter.CommentDetailsPresenter;
import vip.uptime.app.modules.studio.presenter.CommentDetailsPresenterFactory;
import vip.uptime.c.app.modules.studio.contract.CommentReplyContract;
import vip.uptime.c.app.modules.studio.model.CommentDetailsModel;
import vip.uptime.c.app.modules.studio.model.CommentDetailsModelFactory;
import vip.uptime.c.app.modules.studio.ui.activity.CommentDetailsActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

public final class CommentDetailsActivityComponentImpl implements CommentDetailsActivityComponent {
  private CommentDetailsRepositoryManagerProvider repositoryManagerProvider;

  private Provider<CommentDetailsModel> commentDetailsModelProvider;

  /**
   * The contract type here is CommentReplyContract, not one named after the activity. Its Model is
   * built from the module and the cached CommentDetailsModel.
   */
  private Provider<CommentReplyContract.Model> commentDetailsDependencyProvider;

  /**
   * The View2 side of the same contract, produced by the module alone.
   */
  private Provider<CommentReplyContract.View2> commentDetailsSourceProvider;

  private Provider<CommentDetailsPresenter> commentDetailsPresenterProvider;

  /**
   * Reachable only from build, which guarantees that both builder fields are non-null before
   * initialize reads them.
   */
  private CommentDetailsActivityComponentImpl(CommentDetailsActivityComponentBuilder builder) {
    initialize(builder);
  }

  public static CommentDetailsActivityComponentBuilder builder() {
    return new CommentDetailsActivityComponentBuilder();
  }

  /**
   * Each assignment uses providers set on the lines above it. Swapping the order would pass a
   * still-null field into a factory.
   */
  private void initialize(final CommentDetailsActivityComponentBuilder builder) {
    this.repositoryManagerProvider = new CommentDetailsRepositoryManagerProvider(builder.appComponent);
    // Nothing is created yet: DoubleCheck defers the model to the first get and then keeps that
    // instance.
    this.commentDetailsModelProvider = DoubleCheck.provider(CommentDetailsModelFactory.create(repositoryManagerProvider));
    this.commentDetailsDependencyProvider = DoubleCheck.provider(CommentDetailsProviderFactory.create(builder.commentDetailsModule, commentDetailsModelProvider));
    this.commentDetailsSourceProvider = DoubleCheck.provider(CommentDetailsComponentFactory.create(builder.commentDetailsModule));
    // The presenter is made from two sources: the contract Model, which reaches the repository
    // manager, and the View2 from the module.
    this.commentDetailsPresenterProvider = DoubleCheck.provider(CommentDetailsPresenterFactory.create(commentDetailsDependencyProvider, commentDetailsSourceProvider));
  }

  @Override
  public void inject(CommentDetailsActivity activity) {
    injectCommentDetailsActivity(activity);
  }

  /**
   * The first call builds the presenter and caches it. Injecting a second activity with the same
   * component reuses that same presenter object.
   */
  private CommentDetailsActivity injectCommentDetailsActivity(CommentDetailsActivity instance) {
    // The presenter is written into the member declared by the shared toolbar-activity base class.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, commentDetailsPresenterProvider.get());
    return instance;
  }

  public static final class CommentDetailsActivityComponentBuilder {
    private CommentDetailsModule commentDetailsModule;

    private AppComponent appComponent;

    private CommentDetailsActivityComponentBuilder() {
    }

    /**
     * Missing parts are reported in a fixed order, module first and app component second. Each
     * report is an IllegalStateException naming the class that was not set.
     */
    public CommentDetailsActivityComponent build() {
      if (commentDetailsModule == null) {
        throw new IllegalStateException(CommentDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CommentDetailsActivityComponentImpl(this);
    }

    public CommentDetailsActivityComponentBuilder commentDetailsModule(
        CommentDetailsModule commentDetailsModule) {
      // Null is refused with a NullPointerException. A second call overwrites the first module.
      this.commentDetailsModule = Preconditions.checkNotNull(commentDetailsModule);
      return this;
    }

    public CommentDetailsActivityComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges AppComponent.repositoryManager() to a Provider. Because it is uncached, every get goes
   * back to the app component.
   */
  private static class CommentDetailsRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    CommentDetailsRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result becomes a NullPointerException with this message rather than a null handed
      // to the model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
