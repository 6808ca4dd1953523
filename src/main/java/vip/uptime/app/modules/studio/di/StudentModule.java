/*
 * Holds the StudentListContract.View2 passed in for provideComponent, and through provideModel
 * exposes a StudentModel as the StudentListContract.Model.
 */
package vip.uptime.app.modules.studio.di;

import vip.uptime.c.app.modules.studio.contract.StudentListContract;
import vip.uptime.c.app.modules.studio.model.StudentModel;
import vip.uptime.core.di.scope.ActivityScope;

public class StudentModule {
    private StudentListContract.View2 component;

    public StudentModule(StudentListContract.View2 component) {
        this.component = component;
    }

    @ActivityScope
    StudentListContract.View2 provideComponent() {
        return component;
    }

    @ActivityScope
    StudentListContract.Model provideModel(StudentModel model) {
        return model;
    }
}
