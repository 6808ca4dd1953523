/*
 * Backs an import-student screen by keeping the ImportStudentView passed in and returning it on
 * request. It exposes EnrollStudentListModel through the ImportStudentModel contract and builds a
 * permission helper from the view's activity.
 */
package vip.uptime.app.modules.teacher.di.providers;

import com.tbruyelle.rxpermissions2.RxPermissions;

import vip.uptime.c.app.modules.teacher.contract.ImportStudentContract.ImportStudentModel;
import vip.uptime.c.app.modules.teacher.contract.ImportStudentContract.ImportStudentView;
import vip.uptime.c.app.modules.teacher.model.EnrollStudentListModel;
import vip.uptime.core.di.scope.ActivityScope;

public class EnrollStudentListModule {
    private ImportStudentView module;

    public EnrollStudentListModule(ImportStudentView module) {
        this.module = module;
    }

    @ActivityScope
    ImportStudentView getView() {
        return module;
    }

    @ActivityScope
    ImportStudentModel provideModel(EnrollStudentListModel model) {
        return model;
    }

    @ActivityScope
    RxPermissions provideRxPermissions() {
        // Uses the stored view's activity, so the helper requests permissions on behalf of the
        // screen the view belongs to.
        return new RxPermissions(module.getActivity());
    }
}
