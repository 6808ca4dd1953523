/*
 * Connects the teacher list activity to its presenter through Dagger providers. The Builder from
 * builder() takes a TeacherModule and an AppComponent, and build() hands them to the constructor,
 * which links the providers from the repository manager to the presenter. Objects are made lazily
 * on the first inject. DoubleCheck holds each of them afterwards, so repeated injects from one
 * component share a single presenter.
 */
package vip.uptime.app.modules.studio.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.studio.di.TeacherComponentFactory;
import vip.uptime.app.modules.studio.di.TeacherModule;
import vip.uptime.app.modules.studio.di.TeacherProviderFactory;
import vip.uptime.app.modules.studio.presenter.TeacherPresenter;
import vip.uptime.app.modules.studio.presenter.TeacherPresenterFactory;
import vip.uptime.c.app.modules.studio.contract.TeacherListContract;
import vip.uptime.c.app.modules.studio.model.TeacherModel;
import vip.uptime.c.app.modules.studio.model.TeacherModelFactory;
import vip.uptime.c.app.modules.studio.ui.activity.TeacherActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the teacher list graph: repository manager, then model, view and presenter, each memoized
 * once per component.
 */
public final class TeacherComponent {
  /**
   * Unmemoized; it relies on the DoubleCheck around the teacher model to create only one model per
   * component.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<TeacherModel> teacherModelProvider;

  private Provider<TeacherListContract.Model> modelProvider;

  private Provider<TeacherListContract.View2> viewProvider;

  private Provider<TeacherPresenter> presenterProvider;

  private TeacherComponent(Builder builder) {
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
    this.teacherModelProvider =
        DoubleCheck.provider(TeacherModelFactory.create(repositoryManagerProvider));
    // Despite its name, TeacherProviderFactory takes the module and the concrete model and
    // supplies the contract Model the presenter uses.
    this.modelProvider =
        DoubleCheck.provider(TeacherProviderFactory.create(builder.teacherModule, teacherModelProvider));
    // TeacherComponentFactory here receives only the module and supplies the View2 binding; it
    // needs no repository access.
    this.viewProvider = DoubleCheck.provider(TeacherComponentFactory.create(builder.teacherModule));
    this.presenterProvider =
        DoubleCheck.provider(TeacherPresenterFactory.create(modelProvider, viewProvider));
  }

  public void inject(TeacherActivity activity) {
    injectTeacherActivity(activity);
  }

  private TeacherActivity injectTeacherActivity(TeacherActivity instance) {
    // The first call builds the whole chain from presenter down to repository manager; later
    // activities injected by this component reuse the result.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TeacherModule teacherModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public TeacherComponent build() {
      // Checked in this order, so with neither value set the message names TeacherModule.
      if (teacherModule == null) {
        throw new IllegalStateException(TeacherModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new TeacherComponent(this);
    }

    public Builder teacherModule(TeacherModule teacherModule) {
      // A null argument fails at once with a NullPointerException, so build's checks only fire
      // when the setter was never called.
      this.teacherModule = Preconditions.checkNotNull(teacherModule);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      // Despite its name, this stores the app component and nothing more; provider wiring waits
      // for build.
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
      // No caching here: repositoryManager is invoked on every get.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
