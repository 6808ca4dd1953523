/*
 * Supplies a student-detail screen's collaborators from one view passed at construction: the view
 * itself, a runtime-permission helper tied to that view's activity, and AddStudentDetailsModel
 * exposed as the StudentDetailModel contract.
 */
package vip.uptime.app.modules.teacher.di.providers;

import com.tbruyelle.rxpermissions2.RxPermissions;

import vip.uptime.c.app.modules.teacher.contract.StudentDetailContract.StudentDetailModel;
import vip.uptime.c.app.modules.teacher.contract.StudentDetailContract.StudentDetailView;
import vip.uptime.c.app.modules.teacher.model.AddStudentDetailsModel;
import vip.uptime.core.di.scope.ActivityScope;

public class AddStudentDetailsModule {
    private StudentDetailView module;

    public AddStudentDetailsModule(StudentDetailView module) {
        this.module = module;
    }

    @ActivityScope
    StudentDetailView getView() {
        return module;
    }

    @ActivityScope
    RxPermissions provideRxPermissions() {
        // Each call builds a fresh helper from whatever activity the stored view returns at that
        // moment.
        return new RxPermissions(module.getActivity());
    }

    @ActivityScope
    StudentDetailModel provideModel(AddStudentDetailsModel model) {
        return model;
    }
}
