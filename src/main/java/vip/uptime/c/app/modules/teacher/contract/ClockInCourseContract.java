/*
 * A narrow contract for listing clock-in courses only; the model's single loadCourses has the same
 * signature as the one in ClockInModel, and the view just shows the resulting page.
 */
package vip.uptime.c.app.modules.teacher.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.teacher.entity.ClockInCourseEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.ClockInCourseListQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface ClockInCourseContract {

    interface ClockInCourseView extends IView {
        Activity getActivity();
        void showCourses(PageData<ClockInCourseEntity> courseList);
    }

    interface ClockInCourseModel extends IModel {
        Observable<PageData<ClockInCourseEntity>> loadCourses(ClockInCourseListQo qo);
    }
}
