/*
 * Keeps the view given at construction and exposes it, and the concrete fans-list model, under
 * their contract types for the two factories.
 */
package vip.uptime.app.modules.message.module;

import vip.uptime.c.app.modules.message.contract.FansListContract.FansListContractModel;
import vip.uptime.c.app.modules.message.contract.FansListContract.FansListContractView;
import vip.uptime.app.modules.message.model.FansListModel;

public class FansListModule {
    private FansListContractView view;

    public FansListModule(FansListContractView view) {
        this.view = view;
    }

    FansListContractView provideView(){
        return this.view;
    }

    /**
     * Returns its argument unchanged, typed as the contract model.
     */
    FansListContractModel provideModel(FansListModel model){
        return model;
    }
}
