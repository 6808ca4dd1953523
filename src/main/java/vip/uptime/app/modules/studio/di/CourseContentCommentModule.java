/*
 * Holds the CourseContentCommentContract.View2 given at construction for provideComponent, and via
 * provideModel presents a CourseContentCommentModel as the contract's Model interface.
 */
package vip.uptime.app.modules.studio.di;

import vip.uptime.c.app.modules.studio.contract.CourseContentCommentContract;
import vip.uptime.c.app.modules.studio.model.CourseContentCommentModel;
import vip.uptime.core.di.scope.ActivityScope;

public class CourseContentCommentModule {
    private CourseContentCommentContract.View2 component;

    public CourseContentCommentModule(CourseContentCommentContract.View2 component) {
        this.component = component;
    }

    @ActivityScope
    CourseContentCommentContract.View2 provideComponent() {
        return component;
    }

    @ActivityScope
    CourseContentCommentContract.Model provideModel(CourseContentCommentModel model) {
        return model;
    }
}
