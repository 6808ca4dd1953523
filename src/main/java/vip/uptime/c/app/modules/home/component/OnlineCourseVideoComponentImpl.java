/*
 * Wires the online course video activity by hand. The builder takes a video module, and it takes
 * the app component through its own method named initialize. The component's private initialize
 * then links providers from the repository manager to the presenter, and inject sets the
 * activity's presenter. Every provider except the repository one is wrapped in DoubleCheck, so
 * each object is made once per component instance and reused. The model and view are typed by
 * VideoContract, not by a contract named after this screen.
 */
package vip.uptime.c.app.modules.home.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.home.di.OnlineCourseVideoModule;
import vip.uptime.app.modules.home.di.OnlineCourseVideoPresenterFactory;
import vip.uptime.app.modules.home.di.OnlineCourseVideoViewFactory;
import vip.uptime.c.app.modules.home.contract.VideoContract;
import vip.uptime.c.app.modules.home.model.OnlineCourseVideoModel;
import vip.uptime.c.app.modules.home.model.OnlineCourseVideoModelFactory;
import vip.uptime.c.app.modules.home.presenter.OnlineCourseVideoPresenter;
import vip.uptime.c.app.modules.home.presenter.OnlineCourseVideoPresenter_Factory;
import vip.uptime.c.app.modules.home.ui.activity.OnlineCourseVideoActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the online course video graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class OnlineCourseVideoComponentImpl {
  /**
   * Unmemoized: every get goes back to the app component.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<OnlineCourseVideoModel> onlineCourseVideoModelProvider;

  private Provider<VideoContract.Model> modelProvider;

  private Provider<VideoContract.View2> viewProvider;

  private Provider<OnlineCourseVideoPresenter> presenterProvider;

  private OnlineCourseVideoComponentImpl(Builder builder) {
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
    // The concrete model, built on the repository manager provider.
    this.onlineCourseVideoModelProvider =
        DoubleCheck.provider(OnlineCourseVideoModelFactory.create(repositoryManagerProvider));
    // The module plus the concrete model feed this factory, which supplies the VideoContract model
    // for the presenter.
    this.modelProvider =
        DoubleCheck.provider(OnlineCourseVideoPresenterFactory.create(builder.onlineCourseVideoModule, onlineCourseVideoModelProvider));
    this.viewProvider =
        DoubleCheck.provider(OnlineCourseVideoViewFactory.create(builder.onlineCourseVideoModule));
    // The presenter factory here is OnlineCourseVideoPresenter_Factory from the presenter package,
    // so it needs no fully qualified name to tell it apart.
    this.presenterProvider =
        DoubleCheck.provider(OnlineCourseVideoPresenter_Factory.create(modelProvider, viewProvider));
  }

  public void inject(OnlineCourseVideoActivity activity) {
    injectOnlineCourseVideoActivity(activity);
  }

  private OnlineCourseVideoActivity injectOnlineCourseVideoActivity(OnlineCourseVideoActivity instance) {
    // Sets the activity's presenter through the toolbar-activity injector. Every inject on one
    // component gets the same presenter.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OnlineCourseVideoModule onlineCourseVideoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public OnlineCourseVideoComponentImpl build() {
      // Checked before the constructor runs initialize, which would otherwise pass a null module
      // to the model and view factories.
      if (onlineCourseVideoModule == null) {
        throw new IllegalStateException(OnlineCourseVideoModule.class.getCanonicalName() + " must be set");
      }
      // Only the builder's initialize method sets this, so a builder that skipped that call fails
      // here.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new OnlineCourseVideoComponentImpl(this);
    }

    public Builder onlineCourseVideoModule(OnlineCourseVideoModule onlineCourseVideoModule) {
      this.onlineCourseVideoModule = Preconditions.checkNotNull(onlineCourseVideoModule);
      return this;
    }

    /**
     * This builder method sets the app component and returns the builder. It is separate from the
     * component's private initialize, which runs later inside the constructor.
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
      // The answer is not stored; each call asks the app component again.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
