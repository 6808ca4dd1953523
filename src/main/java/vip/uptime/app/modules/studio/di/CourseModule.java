/*
 * Keeps the CourseContract.View2 handed to its constructor for provideComponent, and through
 * provideModel presents a CourseModel as the CourseContract.Model.
 */
package vip.uptime.app.modules.studio.di;

import vip.uptime.c.app.modules.studio.contract.CourseContract;
import vip.uptime.c.app.modules.studio.model.CourseModel;
import vip.uptime.core.di.scope.ActivityScope;

public class CourseModule {
    private CourseContract.View2 component;

    public CourseModule(CourseContract.View2 component) {
        this.component = component;
    }

    @ActivityScope
    CourseContract.View2 provideComponent() {
        return component;
    }

    @ActivityScope
    CourseContract.Model provideModel(CourseModel model) {
        return model;
    }
}
