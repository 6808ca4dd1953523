/*
 * Connects the teacher details activity to its presenter through Dagger providers. The Builder
 * from builder() must receive a TeacherDetailsModule and an AppComponent. Its build() then
 * constructs the component, which chains the providers from the repository manager to the
 * presenter without creating anything. The first inject triggers creation, and DoubleCheck keeps
 * the presenter, model and view, so later injects from the same component share them.
 */
package vip.uptime.app.modules.studio.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.studio.di.TeacherDetailsComponentFactory;
import vip.uptime.app.modules.studio.di.TeacherDetailsModule;
import vip.uptime.app.modules.studio.di.TeacherDetailsProviderFactory;
import vip.uptime.app.modules.studio.presenter.TeacherDetailsPresenter;
import vip.uptime.app.modules.studio.presenter.TeacherDetailsPresenterFactory;
import vip.uptime.c.app.modules.studio.contract.TeacherDynamicContract;
import vip.uptime.c.app.modules.studio.model.TeacherDetailsModel;
import vip.uptime.c.app.modules.studio.model.TeacherDetailsModelFactory;
import vip.uptime.c.app.modules.studio.ui.activity.TeacherDetailsActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the teacher details graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class TeacherDetailsComponent {
  /**
   * Not memoized; one model per component comes from the DoubleCheck on the details model
   * provider.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<TeacherDetailsModel> teacherDetailsModelProvider;

  private Provider<TeacherDynamicContract.Model> modelProvider;

  private Provider<TeacherDynamicContract.View2> viewProvider;

  private Provider<TeacherDetailsPresenter> presenterProvider;

  private TeacherDetailsComponent(Builder builder) {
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
    this.teacherDetailsModelProvider =
        DoubleCheck.provider(TeacherDetailsModelFactory.create(repositoryManagerProvider));
    // TeacherDetailsProviderFactory takes the module and the concrete details model and yields the
    // TeacherDynamicContract Model. The module reference is captured now, so later builder changes
    // do not affect this component.
    this.modelProvider =
        DoubleCheck.provider(TeacherDetailsProviderFactory.create(builder.teacherDetailsModule, teacherDetailsModelProvider));
    // Built from the module alone, so the view does not depend on repository access.
    this.viewProvider =
        DoubleCheck.provider(TeacherDetailsComponentFactory.create(builder.teacherDetailsModule));
    this.presenterProvider =
        DoubleCheck.provider(TeacherDetailsPresenterFactory.create(modelProvider, viewProvider));
  }

  public void inject(TeacherDetailsActivity activity) {
    injectTeacherDetailsActivity(activity);
  }

  private TeacherDetailsActivity injectTeacherDetailsActivity(TeacherDetailsActivity instance) {
    // The first call walks the chain presenter, then model and view, then details model, then
    // repository manager. Later injects get the stored presenter.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TeacherDetailsModule teacherDetailsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public TeacherDetailsComponent build() {
      // The module is checked before the app component, so with both missing the message names the
      // module.
      if (teacherDetailsModule == null) {
        throw new IllegalStateException(TeacherDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new TeacherDetailsComponent(this);
    }

    public Builder teacherDetailsModule(TeacherDetailsModule teacherDetailsModule) {
      // Null is rejected here with a NullPointerException; a second call replaces the earlier
      // module.
      this.teacherDetailsModule = Preconditions.checkNotNull(teacherDetailsModule);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      // Despite its name, this only records the app component; the component's initialize runs
      // from build.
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
      // Calls repositoryManager on each get without caching.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
