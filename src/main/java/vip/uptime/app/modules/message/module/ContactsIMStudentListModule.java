/*
 * Holds the view handed in at construction and exposes it, and the concrete student-list model,
 * under their contract types for the view and model factories.
 */
package vip.uptime.app.modules.message.module;

import vip.uptime.c.app.modules.message.contract.ContactsIMStudentListContract.ContactsIMStudentListModel2;
import vip.uptime.c.app.modules.message.contract.ContactsIMStudentListContract.ContactsIMStudentListView;
import vip.uptime.app.modules.message.model.ContactsIMStudentListModel;

public class ContactsIMStudentListModule {

    private ContactsIMStudentListView view;

    public ContactsIMStudentListModule(ContactsIMStudentListView view) {
        this.view = view;
    }

    ContactsIMStudentListView provideView(){
        return this.view;
    }

    /**
     * Returns its argument unchanged, upcast to the contract model interface.
     */
    ContactsIMStudentListModel2 provideModel(ContactsIMStudentListModel model){
        return model;
    }
}
