/*
 * Hands the contacts list fragment its presenter through linked Dagger providers. The Builder
 * takes a ContactsListModule through module and an AppComponent through initialize. Once build has
 * checked both, the constructor chains repository manager, model, view and presenter providers,
 * each feeding the next. inject sets the fragment's presenter from the last of them, for example
 * builder().module(module).initialize(app).build().inject(fragment).
 */
package vip.uptime.app.modules.message.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.message.model.ContactsListModel;
import vip.uptime.app.modules.message.module.ContactsListModelFactory;
import vip.uptime.app.modules.message.module.ContactsListModule;
import vip.uptime.app.modules.message.module.ContactsListViewFactory;
import vip.uptime.app.modules.message.presenter.ContactsListPresenter;
import vip.uptime.app.modules.message.presenter.ContactsListPresenterFactory;
import vip.uptime.c.app.modules.message.contract.ContactsContract;
import vip.uptime.c.app.modules.message.ui.fragment.ContactsListFragment;
import vip.uptime.core.base.BaseFragment_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the contacts list graph: repository manager, then model, view and presenter, each memoized
 * once per component.
 */
public final class DaggerContactsListFragmentComponent {
  /**
   * The only provider left without DoubleCheck; it calls the app component directly.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<ContactsListModel> contactsListModelProvider;

  /**
   * The contract type is ContactsContract.ContactsListModel2; the module's factory derives it from
   * the concrete model provider above.
   */
  private Provider<ContactsContract.ContactsListModel2> modelProvider;

  private Provider<ContactsContract.ContactsListView> viewProvider;

  private Provider<ContactsListPresenter> presenterProvider;

  /**
   * Private constructor, reached only from Builder.build once both inputs are present.
   */
  private DaggerContactsListFragmentComponent(Builder builder) {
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
    // Named with its package because the imported module-package factory of the same simple name
    // is another class that also takes the module. DoubleCheck builds the model on first request
    // and reuses it for this component.
    this.contactsListModelProvider =
        DoubleCheck.provider(vip.uptime.app.modules.message.model.ContactsListModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(ContactsListModelFactory.create(builder.contactsListModule, contactsListModelProvider));
    // The view depends only on the module, not on the app component.
    this.viewProvider =
        DoubleCheck.provider(ContactsListViewFactory.create(builder.contactsListModule));
    this.presenterProvider =
        DoubleCheck.provider(ContactsListPresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * Because the presenter provider is memoized, one component used for several fragments gives
   * each the same presenter.
   */
  public void inject(ContactsListFragment fragment) {
    injectContactsListFragment(fragment);
  }

  private ContactsListFragment injectContactsListFragment(ContactsListFragment instance) {
    // The first get here creates the presenter; every later get returns it unchanged.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ContactsListModule contactsListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public DaggerContactsListFragmentComponent build() {
      // Checked before the app component, so when both are absent the module is the one reported.
      if (contactsListModule == null) {
        throw new IllegalStateException(ContactsListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerContactsListFragmentComponent(this);
    }

    /**
     * checkNotNull makes a null module fail right here, not in build.
     */
    public Builder module(ContactsListModule contactsListModule) {
      this.contactsListModule = Preconditions.checkNotNull(contactsListModule);
      return this;
    }

    /**
     * Just records the app component; the providers are built later, when build calls initialize
     * on the new component.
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
