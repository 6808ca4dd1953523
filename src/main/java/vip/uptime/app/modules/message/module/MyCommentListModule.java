/*
 * Keeps the view passed in at construction and exposes it, and the concrete comment-list model,
 * under their contract types for the two factories.
 */
package vip.uptime.app.modules.message.module;

import vip.uptime.c.app.modules.message.contract.MyCommentContract.CommentListModel2;
import vip.uptime.c.app.modules.message.contract.MyCommentContract.CommentListView;
import vip.uptime.app.modules.message.model.MyCommentListModel;

public class MyCommentListModule {
    private CommentListView view;

    public MyCommentListModule(CommentListView view) {
        this.view = view;
    }

    CommentListView provideView(){
        return this.view;
    }

    /**
     * Returns its argument unchanged, upcast to the contract model type.
     */
    CommentListModel2 provideModel(MyCommentListModel model){
        return model;
    }
}
