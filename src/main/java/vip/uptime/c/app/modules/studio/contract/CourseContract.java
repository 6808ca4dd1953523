/*
 * Declares the course MVP pair: Model loads a single course for a CourseQo as an RxJava Observable
 * of ResultData, and View2 takes that result to display.
 */
package vip.uptime.c.app.modules.studio.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.entity.CourseEntity;
import vip.uptime.c.app.modules.studio.entity.qo.CourseQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface CourseContract {
    interface Model extends IModel {
        Observable<ResultData<CourseEntity>> loadCourse(CourseQo param);
    }

    interface View2 extends IView {
        void showCourse(ResultData<CourseEntity> pageData);
        /**
         * Exposes the hosting Activity to callers that need an Android context.
         */
        Activity getHostActivity();
    }

}
