/*
 * Holds the message view passed at construction and exposes it and DynamicMessageListModel under
 * the MessageContract interfaces.
 */
package vip.uptime.app.modules.circleoffriends.module;

import vip.uptime.app.modules.circleoffriends.model.DynamicMessageListModel;
import vip.uptime.c.app.modules.circleoffriends.contract.MessageContract;
import vip.uptime.core.di.scope.ActivityScope;

public class DynamicMessageListModule {
    private MessageContract.MessageView view;

    public DynamicMessageListModule(MessageContract.MessageView view) {
        this.view = view;
    }

    @ActivityScope
    MessageContract.MessageView provideView(){
        return view;
    }
    @ActivityScope
    MessageContract.MessageModel provideModel(DynamicMessageListModel model){
        return model;
    }
}
