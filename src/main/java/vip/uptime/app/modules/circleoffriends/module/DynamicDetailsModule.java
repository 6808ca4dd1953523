/*
 * Holds the comment view passed at construction and exposes it and DynamicDetailsAddModel under
 * the CommentContract interfaces.
 */
package vip.uptime.app.modules.circleoffriends.module;

import vip.uptime.app.modules.circleoffriends.model.DynamicDetailsAddModel;
import vip.uptime.c.app.modules.circleoffriends.contract.CommentContract;
import vip.uptime.core.di.scope.ActivityScope;

public class DynamicDetailsModule {
    private CommentContract.CommentView view;

    public DynamicDetailsModule(CommentContract.CommentView view) {
        this.view = view;
    }

    @ActivityScope
    CommentContract.CommentView provideView(){
        return view;
    }
    @ActivityScope
    CommentContract.CommentModel provideModel(DynamicDetailsAddModel model){
        return model;
    }
}
