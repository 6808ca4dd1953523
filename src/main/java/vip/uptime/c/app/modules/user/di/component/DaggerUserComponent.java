/*
 * Dagger wiring shared by RegisteUserFragment and StudentUserFragment. The Builder takes a
 * UserModule and an AppComponent, build checks both, initialize links the providers, and each
 * inject overload sets its fragment's presenter. The chain runs from the app's repository manager
 * to UserModel, through the module's BaseModel2 and BaseView bindings, to UserPresenter. All links
 * but the repository manager lookup sit in DoubleCheck, which creates lazily and then caches, so
 * both fragments injected by one component receive the same presenter, model and view.
 */
package vip.uptime.c.app.modules.user.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.user.presenter.UserPresenter;
import vip.uptime.app.modules.user.presenter.UserPresenterFactory;
import vip.uptime.c.app.modules.user.contract.BaseContract;
import vip.uptime.c.app.modules.user.di.UserModule;
import vip.uptime.c.app.modules.user.di.UserModule_ProvideModelFactory;
import vip.uptime.c.app.modules.user.di.UserModule_ProvideViewFactory;
import vip.uptime.c.app.modules.user.ui.fragment.registe.RegisteUserFragment;
import vip.uptime.c.app.modules.user.ui.fragment.student.StudentUserFragment;
import vip.uptime.client.app.modules.user.model.UserModel;
import vip.uptime.client.app.modules.user.model.UserModelFactory;
import vip.uptime.core.base.BaseFragment_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the user page graph for the guest and the student user pages: repository manager, then
 * model, view and presenter, each memoized once per component.
 */
public final class DaggerUserComponent {
  /**
   * The only link without DoubleCheck, so each get asks the app component afresh rather than
   * caching the result.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<UserModel> userModelProvider;

  /**
   * Made by the module's provide method from userModelProvider, giving the contract type the
   * presenter takes.
   */
  private Provider<BaseContract.BaseModel2> modelProvider;

  private Provider<BaseContract.BaseView> viewProvider;

  /**
   * Memoized, so if one component injects both fragments they end up holding the very same
   * presenter.
   */
  private Provider<UserPresenter> presenterProvider;

  private DaggerUserComponent(Builder builder) {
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
    this.userModelProvider =
        DoubleCheck.provider(UserModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(UserModule_ProvideModelFactory.create(builder.userModule, userModelProvider));
    this.viewProvider =
        DoubleCheck.provider(UserModule_ProvideViewFactory.create(builder.userModule));
    this.presenterProvider =
        DoubleCheck.provider(UserPresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * Both overloads pull from the same presenter provider; only the fragment type differs.
   */
  public void inject(RegisteUserFragment fragment) {
    injectRegisteUserFragment(fragment);
  }

  public void inject(StudentUserFragment fragment) {
    injectStudentUserFragment(fragment);
  }

  private RegisteUserFragment injectRegisteUserFragment(RegisteUserFragment instance) {
    // Sets the presenter through the base fragment's members injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private StudentUserFragment injectStudentUserFragment(StudentUserFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private UserModule userModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public DaggerUserComponent build() {
      // The module is checked first, so when both inputs are unset the message names the module.
      if (userModule == null) {
        throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    public Builder userModule(UserModule userModule) {
      // A null argument throws NullPointerException here, leaving build's checks to catch only a
      // setter never called.
      this.userModule = Preconditions.checkNotNull(userModule);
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
