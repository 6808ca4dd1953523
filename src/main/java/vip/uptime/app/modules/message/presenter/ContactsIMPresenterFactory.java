/*
 * Builds ContactsIMPresenter objects for Dagger from a ContactsIMModel2 provider and a
 * ContactsIMView provider, one new presenter per get call.
 */
package vip.uptime.app.modules.message.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.c.app.modules.message.contract.ContactsIMContract;

public final class ContactsIMPresenterFactory
        implements Factory<ContactsIMPresenter> {
    private final Provider<ContactsIMContract.ContactsIMModel2> modelProvider;
    private final Provider<ContactsIMContract.ContactsIMView> viewProvider;

    public ContactsIMPresenterFactory(
            Provider<ContactsIMContract.ContactsIMModel2> modelProvider,
            Provider<ContactsIMContract.ContactsIMView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public ContactsIMPresenter get() {
        return createPresenter();
    }

    public ContactsIMPresenter createPresenter() {
        // The model is fetched before the view, each from its provider at call time, so two calls
        // may receive different model or view objects depending on those providers.
        return new ContactsIMPresenter(
                modelProvider.get(), viewProvider.get());
    }

    /**
     * Gives the same result as calling the constructor directly.
     */
    public static ContactsIMPresenterFactory create(
            Provider<ContactsIMContract.ContactsIMModel2> modelProvider,
            Provider<ContactsIMContract.ContactsIMView> viewProvider) {
        return new ContactsIMPresenterFactory(modelProvider, viewProvider);
    }
}
