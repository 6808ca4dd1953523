/*
 * Keeps the course video list view given by its creator and hands it back, and passes an injected
 * StudentCourseVideoListModel through as CourseVideoContract.Model.
 * StudentCourseVideoListViewFactory and StudentCourseVideoListPresenterFactory call these two
 * methods.
 */
package vip.uptime.app.modules.studio.di;

import vip.uptime.c.app.modules.studio.contract.CourseVideoContract;
import vip.uptime.c.app.modules.studio.model.StudentCourseVideoListModel;
import vip.uptime.core.di.scope.ActivityScope;

public class StudentCourseVideoListModule {
    private CourseVideoContract.View2 view;

    public StudentCourseVideoListModule(CourseVideoContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    CourseVideoContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    CourseVideoContract.Model provideModel(StudentCourseVideoListModel model) {
        return model;
    }
}
