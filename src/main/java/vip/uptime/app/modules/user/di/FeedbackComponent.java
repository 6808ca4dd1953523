/*
 * Wires the feedback screen's presenter into its activity. The builder collects the feedback
 * module and the app component, and build rejects either one if it is missing. The constructor
 * only links providers in dependency order, so model, view and presenter are created on first use.
 * The first inject call pulls the presenter, which pulls the model and view; the model reaches the
 * repository manager through the app component. Later calls on the same component reuse the
 * memoized instances.
 */
package vip.uptime.app.modules.user.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.user.presenter.FeedbackPresenter;
import vip.uptime.app.modules.user.presenter.FeedbackPresenterFactory;
import vip.uptime.c.app.modules.user.contract.FeedbackContract;
import vip.uptime.c.app.modules.user.di.FeedbackModule;
import vip.uptime.c.app.modules.user.di.FeedbackModule_ProvideModelFactory;
import vip.uptime.c.app.modules.user.di.FeedbackModule_ProvideViewFactory;
import vip.uptime.c.app.modules.user.ui.activity.FeedbackActivity;
import vip.uptime.client.app.modules.user.model.FeedbackModel;
import vip.uptime.client.app.modules.user.model.FeedbackModelFactory;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the feedback graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class FeedbackComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Concrete model, created once; the contract-typed model provider below is built on top of it.
   */
  private Provider<FeedbackModel> feedbackModelProvider;

  private Provider<FeedbackContract.FeedbackModel2> modelProvider;

  private Provider<FeedbackContract.FeedbackView> viewProvider;

  /**
   * One presenter per component; its first get also builds the model and view it needs.
   */
  private Provider<FeedbackPresenter> presenterProvider;

  private FeedbackComponent(Builder builder) {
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
    // Stores the builder's app component as is; the component is not asked for anything until a
    // get call reaches this provider.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.feedbackModelProvider =
        DoubleCheck.provider(FeedbackModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(FeedbackModule_ProvideModelFactory.create(builder.feedbackModule, feedbackModelProvider));
    this.viewProvider =
        DoubleCheck.provider(FeedbackModule_ProvideViewFactory.create(builder.feedbackModule));
    this.presenterProvider =
        DoubleCheck.provider(FeedbackPresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * Use only on a component returned by build. The first call runs the whole chain, so a null
   * repository manager or a null module result surfaces here as NullPointerException.
   */
  public void inject(FeedbackActivity activity) {
    injectFeedbackActivity(activity);
  }

  private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
    // Field injection through the base toolbar activity's injector. Calling inject twice on one
    // component hands the same presenter to both activities.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FeedbackModule feedbackModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public FeedbackComponent build() {
      if (feedbackModule == null) {
        throw new IllegalStateException(FeedbackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FeedbackComponent(this);
    }

    public Builder feedbackModule(FeedbackModule feedbackModule) {
      // A null module fails at once with NullPointerException; never calling this setter fails
      // later, in build, with IllegalStateException.
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    /**
     * Stores the app component and rejects null immediately; it must be called before build.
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
