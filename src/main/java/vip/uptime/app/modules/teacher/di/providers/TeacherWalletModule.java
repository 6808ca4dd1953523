/*
 * Stores the TeacherWalletView passed to the constructor and returns it on request, and exposes
 * TeacherWalletModel through the ITeacherWalletModel contract so wallet code depends only on the
 * interfaces.
 */
package vip.uptime.app.modules.teacher.di.providers;

import vip.uptime.c.app.modules.teacher.contract.TeacherWalletContract.ITeacherWalletModel;
import vip.uptime.c.app.modules.teacher.contract.TeacherWalletContract.TeacherWalletView;
import vip.uptime.c.app.modules.teacher.model.TeacherWalletModel;
import vip.uptime.core.di.scope.ActivityScope;

public class TeacherWalletModule {
    private TeacherWalletView module;

    public TeacherWalletModule(TeacherWalletView module) {
        this.module = module;
    }

    @ActivityScope
    TeacherWalletView getView() {
        return module;
    }

    @ActivityScope
    ITeacherWalletModel provideModel(TeacherWalletModel model) {
        return model;
    }
}
