/*
 * Wires the teacher wallet activity. A builder collects the wallet module through module(...) and
 * the app component through initialize(...). The component's private initialize then chains the
 * repository manager into the concrete model, the module's contract model and view, and the
 * presenter. inject sets the activity's presenter, and the first get builds that chain. Later
 * injects through the same component receive the cached presenter.
 */
package vip.uptime.c.app.modules.teacher.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.teacher.di.providers.TeacherWalletModule;
import vip.uptime.app.modules.teacher.di.providers.TeacherWalletModuleProvideModelFactory;
import vip.uptime.app.modules.teacher.di.providers.TeacherWalletModuleProvideViewFactory;
import vip.uptime.c.app.modules.teacher.contract.TeacherWalletContract;
import vip.uptime.c.app.modules.teacher.model.TeacherWalletModel;
import vip.uptime.c.app.modules.teacher.model.TeacherWalletModelFactory;
import vip.uptime.c.app.modules.teacher.presenter.TeacherWalletPresenter;
import vip.uptime.c.app.modules.teacher.presenter.TeacherWalletPresenterFactory;
import vip.uptime.c.app.modules.teacher.ui.activity.TeacherWalletActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the wallet graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class TeacherWalletComponentImpl {
  /**
   * No caching here; only the memoized model provider reads it, so the app component is asked when
   * the model is made.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Concrete wallet model, cached so the module's provider below adapts one instance.
   */
  private Provider<TeacherWalletModel> teacherWalletModelProvider;

  /**
   * Typed by the contract's ITeacherWalletModel; this is what the presenter receives.
   */
  private Provider<TeacherWalletContract.ITeacherWalletModel> modelProvider;

  private Provider<TeacherWalletContract.TeacherWalletView> viewProvider;

  /**
   * Shared cache: every activity injected by one component gets this same presenter.
   */
  private Provider<TeacherWalletPresenter> presenterProvider;

  /**
   * Only Builder.build calls this, after confirming both inputs are set.
   */
  private TeacherWalletComponentImpl(Builder builder) {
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
    // Comes first because the model factory on the next statement captures it; moving it lower
    // would pass null.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    // No qualification needed: the module's adapter has a different simple name,
    // TeacherWalletModuleProvideModelFactory.
    this.teacherWalletModelProvider =
        DoubleCheck.provider(TeacherWalletModelFactory.create(repositoryManagerProvider));
    // Combines the module with the concrete model provider just built to yield the contract-typed
    // model.
    this.modelProvider =
        DoubleCheck.provider(TeacherWalletModuleProvideModelFactory.create(builder.teacherWalletModule, teacherWalletModelProvider));
    this.viewProvider =
        DoubleCheck.provider(TeacherWalletModuleProvideViewFactory.create(builder.teacherWalletModule));
    // Wired to the contract-typed providers, so the presenter depends on what the module binds.
    this.presenterProvider =
        DoubleCheck.provider(TeacherWalletPresenterFactory.create(modelProvider, viewProvider));
  }

  public void inject(TeacherWalletActivity activity) {
    injectTeacherWalletActivity(activity);
  }

  private TeacherWalletActivity injectTeacherWalletActivity(TeacherWalletActivity instance) {
    // The first get builds repository manager, model, view and presenter on demand; repeated
    // injects reuse them.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    /**
     * Set through module(...); each call overwrites it, and only the last value reaches build.
     */
    private TeacherWalletModule teacherWalletModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public TeacherWalletComponentImpl build() {
      if (teacherWalletModule == null) {
        throw new IllegalStateException(TeacherWalletModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new TeacherWalletComponentImpl(this);
    }

    public Builder module(TeacherWalletModule teacherWalletModule) {
      // Null throws NullPointerException at once, so build's check only covers a setter never
      // called.
      this.teacherWalletModule = Preconditions.checkNotNull(teacherWalletModule);
      return this;
    }

    /**
     * Stores the app component only; it shares a name with the component's private initialize, but
     * the two are unrelated and this builds no providers.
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
      // Runs on every get since nothing caches here; a null from the app component throws
      // NullPointerException with this message as the model is created.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
