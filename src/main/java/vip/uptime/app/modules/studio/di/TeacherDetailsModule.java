/*
 * Keeps the TeacherDynamicContract.View2 given at construction for provideComponent, and via
 * provideModel presents a TeacherDetailsModel as the TeacherDynamicContract.Model.
 */
package vip.uptime.app.modules.studio.di;

import vip.uptime.c.app.modules.studio.contract.TeacherDynamicContract;
import vip.uptime.c.app.modules.studio.model.TeacherDetailsModel;
import vip.uptime.core.di.scope.ActivityScope;

public class TeacherDetailsModule {
    private TeacherDynamicContract.View2 component;

    public TeacherDetailsModule(TeacherDynamicContract.View2 component) {
        this.component = component;
    }

    @ActivityScope
    TeacherDynamicContract.View2 provideComponent() {
        return component;
    }

    @ActivityScope
    TeacherDynamicContract.Model provideModel(TeacherDetailsModel model) {
        return model;
    }
}
