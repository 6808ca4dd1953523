/*
 * Links homework scoring to the HomeworkReview contract. The constructor stores a
 * HomeworkReviewView that getView returns unchanged, and provideModel passes a
 * TeacherHomeworkScoreModel through typed as HomeworkReviewModel.
 */
package vip.uptime.app.modules.teacher.di.providers;

import vip.uptime.c.app.modules.teacher.contract.HomeworkReviewContract.HomeworkReviewModel;
import vip.uptime.c.app.modules.teacher.contract.HomeworkReviewContract.HomeworkReviewView;
import vip.uptime.c.app.modules.teacher.model.TeacherHomeworkScoreModel;
import vip.uptime.core.di.scope.ActivityScope;

public class TeacherHomeworkScoreModule {
    private HomeworkReviewView module;

    public TeacherHomeworkScoreModule(HomeworkReviewView module) {
        this.module = module;
    }

    @ActivityScope
    HomeworkReviewView getView() {
        return module;
    }

    @ActivityScope
    HomeworkReviewModel provideModel(TeacherHomeworkScoreModel model) {
        return model;
    }
}
