/*
 * Holds the CommentReplyContract.View2 supplied at construction for provideComponent, and through
 * provideModel presents a CommentDetailsModel as the CommentReplyContract.Model.
 */
package vip.uptime.app.modules.studio.di;

import vip.uptime.c.app.modules.studio.contract.CommentReplyContract;
import vip.uptime.c.app.modules.studio.model.CommentDetailsModel;
import vip.uptime.core.di.scope.ActivityScope;

public class CommentDetailsModule {
    private CommentReplyContract.View2 component;

    public CommentDetailsModule(CommentReplyContract.View2 component) {
        this.component = component;
    }

    @ActivityScope
    CommentReplyContract.View2 provideComponent() {
        return component;
    }

    @ActivityScope
    CommentReplyContract.Model provideModel(CommentDetailsModel model) {
        return model;
    }
}
