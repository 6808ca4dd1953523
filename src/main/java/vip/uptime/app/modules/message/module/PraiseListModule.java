/*
 * Holds the view passed in at construction and exposes it, and the concrete praise-list model,
 * under their contract types for the two factories.
 */
package vip.uptime.app.modules.message.module;

import vip.uptime.c.app.modules.message.contract.PraiseContract.PraiseListContract;
import vip.uptime.c.app.modules.message.contract.PraiseContract.PraiseListContractView;
import vip.uptime.app.modules.message.model.PraiseListModel;

public class PraiseListModule {
    private PraiseListContractView view;

    public PraiseListModule(PraiseListContractView view) {
        this.view = view;
    }

    PraiseListContractView provideView(){
        return  this.view;
    }

    /**
     * Returns its argument unchanged, upcast to the PraiseListContract type.
     */
    PraiseListContract provideModel(PraiseListModel model){
        return model;
    }
}
