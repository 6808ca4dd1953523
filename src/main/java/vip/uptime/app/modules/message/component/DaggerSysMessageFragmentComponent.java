/*
 * Builds the dependency graph for SysMessageFragment. The builder collects a SysMessageModule and
 * an AppComponent. initialize then chains memoized providers: the app's repository manager feeds
 * the concrete model, the model's contract-typed alias and the module's view feed the presenter.
 * inject hands that presenter to the fragment. Both builder inputs must be set before build.
 */
package vip.uptime.app.modules.message.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.app.modules.message.module.SysMessageModule;
import vip.uptime.app.modules.message.module.SysMessageModelFactory;
import vip.uptime.app.modules.message.module.SysMessageViewFactory;
import vip.uptime.app.modules.message.model.SysMessageModel;
import vip.uptime.app.modules.message.presenter.SysMessagePresenter;
import vip.uptime.app.modules.message.presenter.SysMessagePresenterFactory;
import vip.uptime.c.app.modules.message.ui.fragment.SysMessageFragment;
import vip.uptime.core.base.BaseFragment_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

public final class DaggerSysMessageFragmentComponent implements SysMessageFragmentComponent {
  /**
   * Wraps the AppComponent's repository manager as a Provider so the concrete model factory can
   * depend on it.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<SysMessageModel> sysMessageModelProvider;

  private Provider<vip.uptime.c.app.modules.message.contract.SysMessageContract.SysMessageModel> modelProvider;

  private Provider<vip.uptime.c.app.modules.message.contract.SysMessageContract.SysMessageView> viewProvider;

  private Provider<SysMessagePresenter> presenterProvider;

  private DaggerSysMessageFragmentComponent(SysMessageFragmentComponentBuilder builder) {
    initialize(builder);
  }

  public static SysMessageFragmentComponentBuilder builder() {
    return new SysMessageFragmentComponentBuilder();
  }

  private void initialize(final SysMessageFragmentComponentBuilder builder) {
    // The order matters because each factory captures the provider fields assigned above it.
    // Moving a line earlier would hand a factory a null provider.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    // The name is fully qualified because the module-package SysMessageModelFactory imported above
    // has the same simple name. This one builds the concrete model from the repository manager.
    this.sysMessageModelProvider =
        DoubleCheck.provider(
            vip.uptime.app.modules.message.model.SysMessageModelFactory.create(repositoryManagerProvider));
    this.modelProvider = DoubleCheck.provider(SysMessageModelFactory.create(builder.sysMessageModule, sysMessageModelProvider));
    this.viewProvider = DoubleCheck.provider(SysMessageViewFactory.create(builder.sysMessageModule));
    // DoubleCheck memoizes, so within one component the model, view and presenter are each built
    // once. Calling inject twice passes the same presenter.
    this.presenterProvider = DoubleCheck.provider(SysMessagePresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(SysMessageFragment fragment) {
    injectFragment(fragment);
  }

  private SysMessageFragment injectFragment(SysMessageFragment instance) {
    // The first get builds the presenter, and through it the view and the model, on demand.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class SysMessageFragmentComponentBuilder {
    private SysMessageModule sysMessageModule;

    private AppComponent appComponent;

    private SysMessageFragmentComponentBuilder() {
    }

    /**
     * Throws IllegalStateException when a setter was never called. The setters already throw on
     * null, so these checks catch only the unset case.
     */
    public SysMessageFragmentComponent build() {
      if (sysMessageModule == null) {
        throw new IllegalStateException(SysMessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSysMessageFragmentComponent(this);
    }

    public SysMessageFragmentComponentBuilder sysMessageModule(SysMessageModule sysMessageModule) {
      this.sysMessageModule = Preconditions.checkNotNull(sysMessageModule);
      return this;
    }

    public SysMessageFragmentComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Not memoized itself: each get asks the AppComponent again, and a null repository manager
   * throws NullPointerException with the message below. Caching comes from the DoubleCheck around
   * the model that consumes it.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
