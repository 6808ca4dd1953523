/*
 * Keeps the homework video list view given by its creator and hands it back, and passes an
 * injected StudentHomeworkVideoListModel through as HomeworkVideoContract.Model.
 * StudentHomeworkVideoListViewFactory and StudentHomeworkVideoListPresenterFactory call these two
 * methods.
 */
package vip.uptime.app.modules.studio.di;

import vip.uptime.c.app.modules.studio.contract.HomeworkVideoContract;
import vip.uptime.c.app.modules.studio.model.StudentHomeworkVideoListModel;
import vip.uptime.core.di.scope.ActivityScope;

public class StudentHomeworkVideoListModule {
    private HomeworkVideoContract.View2 view;

    public StudentHomeworkVideoListModule(HomeworkVideoContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    HomeworkVideoContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    HomeworkVideoContract.Model provideModel(StudentHomeworkVideoListModel model) {
        return model;
    }
}
