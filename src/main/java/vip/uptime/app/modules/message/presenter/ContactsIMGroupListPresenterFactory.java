/*
 * Supplies ContactsIMGroupListPresenter instances to Dagger by combining a model and a view taken
 * from two injected providers, and builds a fresh presenter on every request.
 */
package vip.uptime.app.modules.message.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.c.app.modules.message.contract.ContactsIMGroupListContract;

public final class ContactsIMGroupListPresenterFactory
        implements Factory<ContactsIMGroupListPresenter> {
    /**
     * The providers themselves are held rather than their values, so the model and view are
     * queried on each createPresenter call and not once at construction.
     */
    private final Provider<ContactsIMGroupListContract.ContactsIMGroupListModel2> modelProvider;
    private final Provider<ContactsIMGroupListContract.ContactsIMGroupListView> viewProvider;

    public ContactsIMGroupListPresenterFactory(
            Provider<ContactsIMGroupListContract.ContactsIMGroupListModel2> modelProvider,
            Provider<ContactsIMGroupListContract.ContactsIMGroupListView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public ContactsIMGroupListPresenter get() {
        // Delegates to createPresenter, which caches nothing, so every call returns a new
        // presenter.
        return createPresenter();
    }

    public ContactsIMGroupListPresenter createPresenter() {
        return new ContactsIMGroupListPresenter(
                modelProvider.get(), viewProvider.get());
    }

    /**
     * Static entry point equivalent to calling the constructor.
     */
    public static ContactsIMGroupListPresenterFactory create(
            Provider<ContactsIMGroupListContract.ContactsIMGroupListModel2> modelProvider,
            Provider<ContactsIMGroupListContract.ContactsIMGroupListView> viewProvider) {
        return new ContactsIMGroupListPresenterFactory(modelProvider, viewProvider);
    }
}
