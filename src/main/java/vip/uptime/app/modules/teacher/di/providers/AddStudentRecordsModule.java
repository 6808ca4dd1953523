/*
 * Supplies a student-list screen's view, AddStudentRecordsModel as its StudentListModel contract,
 * and a permission helper. The view stored by the constructor is the only state, and the
 * permission helper reads its activity.
 */
package vip.uptime.app.modules.teacher.di.providers;

import com.tbruyelle.rxpermissions2.RxPermissions;

import vip.uptime.c.app.modules.teacher.contract.StudentListContract.StudentListModel;
import vip.uptime.c.app.modules.teacher.contract.StudentListContract.StudentListView;
import vip.uptime.c.app.modules.teacher.model.AddStudentRecordsModel;
import vip.uptime.core.di.scope.ActivityScope;

public class AddStudentRecordsModule {
    private StudentListView module;

    public AddStudentRecordsModule(StudentListView module) {
        this.module = module;
    }

    @ActivityScope
    StudentListView getView() {
        return module;
    }

    @ActivityScope
    StudentListModel provideModel(AddStudentRecordsModel model) {
        return model;
    }

    @ActivityScope
    RxPermissions provideRxPermissions() {
        // A new helper is created per call, bound to the activity that the stored view reports
        // when this runs.
        return new RxPermissions(module.getActivity());
    }
}
