/*
 * Links the teacher homework list to the HomeworkVideo contract. The HomeworkVideoView supplied at
 * construction is returned as-is, and TeacherHomeworkListModel is handed out as the
 * HomeworkVideoModel interface.
 */
package vip.uptime.app.modules.teacher.di.providers;

import vip.uptime.c.app.modules.teacher.contract.HomeworkVideoContract.HomeworkVideoModel;
import vip.uptime.c.app.modules.teacher.contract.HomeworkVideoContract.HomeworkVideoView;
import vip.uptime.c.app.modules.teacher.model.TeacherHomeworkListModel;
import vip.uptime.core.di.scope.ActivityScope;

public class TeacherHomeworkListModule {
    private HomeworkVideoView module;

    public TeacherHomeworkListModule(HomeworkVideoView module) {
        this.module = module;
    }

    @ActivityScope
    HomeworkVideoView getView() {
        return module;
    }

    @ActivityScope
    HomeworkVideoModel provideModel(TeacherHomeworkListModel model) {
        return model;
    }
}
