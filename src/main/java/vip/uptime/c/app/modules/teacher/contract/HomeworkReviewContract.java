/*
 * Shows a homework video's details and lets the teacher submit both a review of it and a report on
 * it; each submission has its own view callback.
 */
package vip.uptime.c.app.modules.teacher.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.entity.qo.AddReportQo;
import vip.uptime.c.app.modules.studio.entity.qo.HomeworkVideoDetailQo;
import vip.uptime.c.app.modules.teacher.entity.qo.HomeworkPigaiQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface HomeworkReviewContract {

    interface HomeworkReviewModel extends IModel {
        /**
         * Report and review are separate requests with separate query types, the report one coming
         * from the studio module.
         */
        Observable<ResultData> submitReport(AddReportQo qo);
        Observable<ResultData<VideoEntity>> loadVideoDetail(HomeworkVideoDetailQo qo);
        Observable<ResultData> submitReview(HomeworkPigaiQo qo);
    }

    interface HomeworkReviewView extends IView {
        /**
         * The review (score) was saved.
         */
        void onScoreSubmitted();
        /**
         * The report was accepted.
         */
        void onSubmitSuccess();
        Activity getActivity();
        /**
         * Receives the VideoEntity unwrapped from the ResultData that loadVideoDetail emits.
         */
        void showVideoDetail(VideoEntity videoEntity);
    }
}
