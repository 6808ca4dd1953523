/*
 * Holds the add-student view given at construction and hands it back, and exposes an
 * AddStudentModel instance as the IAddStudentModel contract so callers depend only on the
 * interface.
 */
package vip.uptime.app.modules.teacher.di.providers;

import vip.uptime.c.app.modules.teacher.contract.AddStudentContract.AddStudentView;
import vip.uptime.c.app.modules.teacher.contract.AddStudentContract.IAddStudentModel;
import vip.uptime.c.app.modules.teacher.model.AddStudentModel;
import vip.uptime.core.di.scope.ActivityScope;

public class AddStudentModule {
    private AddStudentView module;

    public AddStudentModule(AddStudentView module) {
        this.module = module;
    }

    @ActivityScope
    AddStudentView getView() {
        return module;
    }

    @ActivityScope
    IAddStudentModel provideModel(AddStudentModel model) {
        return model;
    }
}
