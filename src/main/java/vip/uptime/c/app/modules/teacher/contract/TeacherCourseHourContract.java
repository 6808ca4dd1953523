/*
 * Loads a teacher's course hours one page at a time.
 */
package vip.uptime.c.app.modules.teacher.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.teacher.entity.TeacherCourseHourEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.TeacherCourseHourQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface TeacherCourseHourContract {

    interface ITeacherCourseHourModel extends IModel {
        Observable<PageData<TeacherCourseHourEntity>> loadCourseHours(TeacherCourseHourQo qo);
    }

    interface TeacherCourseHourView extends IView {
        Activity getActivity();
        /**
         * The view gets isLoadMore beside each page, but loadCourseHours has no such parameter, so
         * the caller must keep this paging flag and pass it here.
         */
        void showCourseHours(PageData<TeacherCourseHourEntity> courseHourData, boolean isLoadMore);
    }
}
