/*
 * Declares the course-content MVP pair: Model loads content and submits an answer, and both calls
 * emit a ResultData wrapping CourseContentEntity. View2 shows that content and is told when an
 * answer was submitted.
 */
package vip.uptime.c.app.modules.studio.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.entity.CourseContentEntity;
import vip.uptime.c.app.modules.studio.entity.qo.CourseAnswerQo;
import vip.uptime.c.app.modules.studio.entity.qo.CourseContentQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface CourseContentContract {
    interface Model extends IModel {
        Observable<ResultData<CourseContentEntity>> loadCourseContent(CourseContentQo param);
        Observable<ResultData<CourseContentEntity>> submitAnswer(CourseAnswerQo param);

    }

    interface View2 extends IView {
        void onAnswerSubmitted();
        /**
         * The two flags let one method serve both Model calls, since loadCourseContent and
         * submitAnswer emit the same ResultData type; needClear picks replacing over appending.
         */
        void showCourseContent(boolean isSubmit,boolean needClear, ResultData<CourseContentEntity> courseContentEntity);
        Activity getHostActivity();
    }
}
