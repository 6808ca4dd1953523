/*
 * Holds the TeacherListContract.View2 passed to the constructor for provideComponent, and through
 * provideModel exposes a TeacherModel as the TeacherListContract.Model.
 */
package vip.uptime.app.modules.studio.di;

import vip.uptime.c.app.modules.studio.contract.TeacherListContract;
import vip.uptime.c.app.modules.studio.model.TeacherModel;
import vip.uptime.core.di.scope.ActivityScope;

public class TeacherModule {
    private TeacherListContract.View2 component;

    public TeacherModule(TeacherListContract.View2 component) {
        this.component = component;
    }

    @ActivityScope
    TeacherListContract.View2 provideComponent() {
        return component;
    }

    @ActivityScope
    TeacherListContract.Model provideModel(TeacherModel model) {
        return model;
    }
}
