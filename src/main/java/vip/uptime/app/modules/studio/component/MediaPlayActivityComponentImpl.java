/*
 * Injects a MediaPlayActivity with a CommentAddPresenter. It draws on the CommentAdd model, module
 * and factories, and on VideoContract for the contract types. The builder's mediaPlayModule setter
 * takes a CommentAddModule, and build requires that module and an AppComponent. initialize links
 * the repository manager to the CommentAddModel, and the module and model to the
 * VideoContract.Model. The module alone gives the VideoContract.View2, and both feed the
 * presenter. Unlike the toolbar-activity components, the presenter is set through the activity's
 * own members injector, and DoubleCheck caching gives one presenter per component.
 */
package vip.uptime.app.modules.studio.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.app.modules.studio.di.CommentAddComponentFactory;
import vip.uptime.app.modules.studio.di.CommentAddModule;
import vip.uptime.app.modules.studio.di.CommentAddProviderFactory;
import vip.uptime.app.modules.studio.presenter.CommentAddPresenter;
import vip.uptime.app.modules.studio.presenter.CommentAddPresenterFactory;
import vip.uptime.c.app.modules.studio.contract.VideoContract;
import vip.uptime.c.app.modules.studio.model.CommentAddModel;
import vip.uptime.c.app.modules.studio.model.CommentAddModelFactory;
import vip.uptime.c.app.modules.studio.ui.activity.MediaPlayActivity;
import vip.uptime.c.app.modules.studio.ui.activity.MediaPlayActivityMembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

public final class MediaPlayActivityComponentImpl implements MediaPlayActivityComponent {
  private MediaPlayActivityRepositoryManagerProvider repositoryManagerProvider;

  /**
   * Although the fields are named for media play, the model they cache is a CommentAddModel.
   */
  private Provider<CommentAddModel> mediaPlayModelProvider;

  /**
   * VideoContract.Model, produced from the CommentAddModule and the cached CommentAddModel.
   */
  private Provider<VideoContract.Model> mediaPlayDependencyProvider;

  /**
   * VideoContract.View2, taken from the module alone.
   */
  private Provider<VideoContract.View2> mediaPlaySourceProvider;

  private Provider<CommentAddPresenter> mediaPlayPresenterProvider;

  /**
   * Private, so only build, after its checks, can create an instance.
   */
  private MediaPlayActivityComponentImpl(MediaPlayActivityComponentBuilder builder) {
    initialize(builder);
  }

  public static MediaPlayActivityComponentBuilder builder() {
    return new MediaPlayActivityComponentBuilder();
  }

  /**
   * The providers must be assigned in this order, since each one takes providers from earlier
   * lines. Out of order, a factory would receive null.
   */
  private void initialize(final MediaPlayActivityComponentBuilder builder) {
    this.repositoryManagerProvider = new MediaPlayActivityRepositoryManagerProvider(builder.appComponent);
    // DoubleCheck creates the model on the first get and returns the same one afterwards.
    this.mediaPlayModelProvider = DoubleCheck.provider(CommentAddModelFactory.create(repositoryManagerProvider));
    this.mediaPlayDependencyProvider = DoubleCheck.provider(CommentAddProviderFactory.create(builder.mediaPlayModule, mediaPlayModelProvider));
    this.mediaPlaySourceProvider = DoubleCheck.provider(CommentAddComponentFactory.create(builder.mediaPlayModule));
    // The presenter is built from the VideoContract Model and View2 providers and cached like the
    // rest.
    this.mediaPlayPresenterProvider = DoubleCheck.provider(CommentAddPresenterFactory.create(mediaPlayDependencyProvider, mediaPlaySourceProvider));
  }

  @Override
  public void inject(MediaPlayActivity activity) {
    injectMediaPlayActivity(activity);
  }

  /**
   * The first get creates the presenter. Later injections through this component reuse it.
   */
  private MediaPlayActivity injectMediaPlayActivity(
      MediaPlayActivity instance) {
    // Uses the activity's own injector and its injectPresenter method, not the toolbar-activity
    // base injector.
    MediaPlayActivityMembersInjector.injectPresenter(instance, mediaPlayPresenterProvider.get());
    return instance;
  }

  public static final class MediaPlayActivityComponentBuilder {
    private CommentAddModule mediaPlayModule;

    private AppComponent appComponent;

    private MediaPlayActivityComponentBuilder() {
    }

    /**
     * The module is checked first. A missing module or app component raises an
     * IllegalStateException naming its class.
     */
    public MediaPlayActivityComponent build() {
      if (mediaPlayModule == null) {
        throw new IllegalStateException(CommentAddModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MediaPlayActivityComponentImpl(this);
    }

    /**
     * The setter's name says media play, but its type is CommentAddModule. Null is rejected with a
     * NullPointerException.
     */
    public MediaPlayActivityComponentBuilder mediaPlayModule(CommentAddModule mediaPlayModule) {
      this.mediaPlayModule = Preconditions.checkNotNull(mediaPlayModule);
      return this;
    }

    public MediaPlayActivityComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Makes the app component's repository manager available as a Provider. It is uncached, so each
   * get queries the app component again.
   */
  private static class MediaPlayActivityRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    MediaPlayActivityRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null manager results in a NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
