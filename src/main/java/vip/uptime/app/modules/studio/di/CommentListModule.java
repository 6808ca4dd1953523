/*
 * Keeps the CommentListContract.View2 passed in for provideComponent and exposes a
 * CommentListModel as the CommentListContract.Model, both marked with the fragment scope
 * annotation.
 */
package vip.uptime.app.modules.studio.di;

import vip.uptime.c.app.modules.studio.contract.CommentListContract;
import vip.uptime.c.app.modules.studio.model.CommentListModel;
import vip.uptime.core.di.scope.FragmentScope;

public class CommentListModule {
    private CommentListContract.View2 component;

    public CommentListModule(CommentListContract.View2 component) {
        this.component = component;
    }

    @FragmentScope
    CommentListContract.View2 provideComponent() {
        return component;
    }

    @FragmentScope
    CommentListContract.Model provideModel(CommentListModel model) {
        return model;
    }
}
