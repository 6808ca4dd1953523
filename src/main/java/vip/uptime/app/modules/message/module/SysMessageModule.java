/*
 * Holds the SysMessageView given at construction and exposes it, and the concrete SysMessageModel,
 * under contract types for SysMessageViewFactory and SysMessageModelFactory.
 */
package vip.uptime.app.modules.message.module;

import vip.uptime.c.app.modules.message.contract.SysMessageContract;
import vip.uptime.c.app.modules.message.contract.SysMessageContract.SysMessageView;
import vip.uptime.app.modules.message.model.SysMessageModel;
import vip.uptime.core.di.scope.FragmentScope;

public class SysMessageModule {
    private SysMessageView view;

    public SysMessageModule(SysMessageView view) {
        this.view = view;
    }

    /**
     * The FragmentScope marks match the component's scope. The component shown gets one instance
     * each per component by wrapping these factories in DoubleCheck.
     */
    @FragmentScope
    SysMessageView provideView(){
        return this.view;
    }

    @FragmentScope
    SysMessageContract.SysMessageModel provideModel(SysMessageModel model){
        return model;
    }
}
