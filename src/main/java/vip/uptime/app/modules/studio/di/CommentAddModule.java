/*
 * Stores the VideoContract.View2 given at construction and returns it from provideComponent, while
 * provideModel exposes a CommentAddModel as the VideoContract.Model.
 */
package vip.uptime.app.modules.studio.di;

import vip.uptime.c.app.modules.studio.contract.VideoContract;
import vip.uptime.c.app.modules.studio.model.CommentAddModel;
import vip.uptime.core.di.scope.ActivityScope;

public class CommentAddModule {
    private VideoContract.View2 component;

    public CommentAddModule(VideoContract.View2 component) {
        this.component = component;
    }

    @ActivityScope
    VideoContract.View2 provideComponent() {
        return component;
    }

    @ActivityScope
    VideoContract.Model provideModel(CommentAddModel model) {
        return model;
    }
}
