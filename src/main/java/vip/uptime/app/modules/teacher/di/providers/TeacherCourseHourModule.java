/*
 * Pairs a course-hour view, stored once by the constructor, with TeacherCourseHourModel presented
 * as the ITeacherCourseHourModel contract. Both accessors simply return what they were given, so
 * this class creates no objects of its own.
 */
package vip.uptime.app.modules.teacher.di.providers;

import vip.uptime.c.app.modules.teacher.contract.TeacherCourseHourContract.ITeacherCourseHourModel;
import vip.uptime.c.app.modules.teacher.contract.TeacherCourseHourContract.TeacherCourseHourView;
import vip.uptime.c.app.modules.teacher.model.TeacherCourseHourModel;
import vip.uptime.core.di.scope.ActivityScope;

public class TeacherCourseHourModule {
    private TeacherCourseHourView module;

    public TeacherCourseHourModule(TeacherCourseHourView module) {
        this.module = module;
    }

    @ActivityScope
    TeacherCourseHourView getView() {
        return module;
    }

    @ActivityScope
    ITeacherCourseHourModel provideModel(TeacherCourseHourModel model) {
        return model;
    }
}
