/*
 * Wires the IM contacts activity to its presenter through a chain of Dagger providers. The Builder
 * collects a ContactsIMModule and an AppComponent, the constructor links them into providers, and
 * inject hands the activity the presenter taken from the end of that chain. A typical setup is
 * builder().contactsIMModule(module).initialize(appComponent).build() and then inject(activity).
 * The two setters may run in either order, but build needs both.
 */
package vip.uptime.app.modules.message.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.message.model.ContactsIMModel;
import vip.uptime.app.modules.message.module.ContactsIMModelFactory;
import vip.uptime.app.modules.message.module.ContactsIMModule;
import vip.uptime.app.modules.message.module.ContactsIMViewFactory;
import vip.uptime.app.modules.message.presenter.ContactsIMPresenter;
import vip.uptime.app.modules.message.presenter.ContactsIMPresenterFactory;
import vip.uptime.c.app.modules.message.contract.ContactsIMContract;
import vip.uptime.c.app.modules.message.ui.activity.ContactsIMActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the IM contacts screen graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class DaggerContactsIMActivityComponent {
  /**
   * Unlike the four providers below, this one is not wrapped in DoubleCheck, so it caches nothing
   * itself.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<ContactsIMModel> contactsIMModelProvider;

  /**
   * The presenter gets the model through this contract type, which the module's factory makes from
   * the memoized concrete model above.
   */
  private Provider<ContactsIMContract.ContactsIMModel2> modelProvider;

  /**
   * Supplied by the module alone; it needs nothing from the app component.
   */
  private Provider<ContactsIMContract.ContactsIMView> viewProvider;

  private Provider<ContactsIMPresenter> presenterProvider;

  /**
   * Private, so instances come only from Builder.build, after both inputs have passed its checks.
   */
  private DaggerContactsIMActivityComponent(Builder builder) {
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
    // Written with its full name because the factory of the same simple name imported from the
    // module package is a different class, one that takes the module and the model. DoubleCheck
    // builds the model on the first get and reuses it for the life of this component.
    this.contactsIMModelProvider =
        DoubleCheck.provider(vip.uptime.app.modules.message.model.ContactsIMModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(ContactsIMModelFactory.create(builder.contactsIMModule, contactsIMModelProvider));
    this.viewProvider =
        DoubleCheck.provider(ContactsIMViewFactory.create(builder.contactsIMModule));
    this.presenterProvider =
        DoubleCheck.provider(ContactsIMPresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * presenterProvider is memoized, so every inject on the same component instance receives the
   * same presenter.
   */
  public void inject(ContactsIMActivity activity) {
    injectContactsIMActivity(activity);
  }

  private ContactsIMActivity injectContactsIMActivity(ContactsIMActivity instance) {
    // The first get here builds the presenter; later calls return that same object.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ContactsIMModule contactsIMModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public DaggerContactsIMActivityComponent build() {
      // Checked in this order, so if both inputs are missing the message names the module.
      if (contactsIMModule == null) {
        throw new IllegalStateException(ContactsIMModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerContactsIMActivityComponent(this);
    }

    /**
     * checkNotNull rejects null at once, so a bad argument fails at this call and not later in
     * build.
     */
    public Builder contactsIMModule(ContactsIMModule contactsIMModule) {
      this.contactsIMModule = Preconditions.checkNotNull(contactsIMModule);
      return this;
    }

    /**
     * Only stores the app component; the providers are created afterwards, when build runs the
     * component's own initialize.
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
