/*
 * Keeps the ClockInCourseView given at construction and returns it, and exposes a FaceClockInModel
 * through the ClockInCourseModel contract.
 */
package vip.uptime.app.modules.teacher.di.providers;

import vip.uptime.c.app.modules.teacher.contract.ClockInCourseContract.ClockInCourseModel;
import vip.uptime.c.app.modules.teacher.contract.ClockInCourseContract.ClockInCourseView;
import vip.uptime.c.app.modules.teacher.model.FaceClockInModel;
import vip.uptime.core.di.scope.ActivityScope;

public class FaceClockInModule {
    private ClockInCourseView module;

    public FaceClockInModule(ClockInCourseView module) {
        this.module = module;
    }

    @ActivityScope
    ClockInCourseView getView() {
        return module;
    }

    @ActivityScope
    ClockInCourseModel provideModel(FaceClockInModel model) {
        // Returns the received instance unchanged; only its static type narrows to the contract
        // interface.
        return model;
    }
}
