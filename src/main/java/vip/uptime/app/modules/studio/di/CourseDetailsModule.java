/*
 * Stores the CourseContentContract.View2 passed at construction for provideComponent, and via
 * provideModel exposes a CourseDetailsModel as the CourseContentContract.Model.
 */
package vip.uptime.app.modules.studio.di;

import vip.uptime.c.app.modules.studio.contract.CourseContentContract;
import vip.uptime.c.app.modules.studio.model.CourseDetailsModel;
import vip.uptime.core.di.scope.ActivityScope;

public class CourseDetailsModule {
    private CourseContentContract.View2 component;

    public CourseDetailsModule(CourseContentContract.View2 component) {
        this.component = component;
    }

    @ActivityScope
    CourseContentContract.View2 provideComponent() {
        return component;
    }

    @ActivityScope
    CourseContentContract.Model provideModel(CourseDetailsModel model) {
        return model;
    }
}
