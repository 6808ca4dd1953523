/*
 * Keeps the view given at construction and exposes it, and the concrete ContactsIM model, under
 * their contract types for the two factories.
 */
package vip.uptime.app.modules.message.module;

import vip.uptime.c.app.modules.message.contract.ContactsIMContract.ContactsIMModel2;
import vip.uptime.c.app.modules.message.contract.ContactsIMContract.ContactsIMView;
import vip.uptime.app.modules.message.model.ContactsIMModel;

public class ContactsIMModule {
    private ContactsIMView view;

    public ContactsIMModule(ContactsIMView view) {
        this.view = view;
    }

    ContactsIMView provideView(){
        return this.view;
    }

    /**
     * Returns its argument unchanged, typed as the contract model.
     */
    ContactsIMModel2 provideModel(ContactsIMModel model){
        return model;
    }
}
