/*
 * Covers clock-in for a whole class and for single students, plus the course and class-student
 * lists these act on. The model exposes four Observables, two that submit and two that load; the
 * view receives the pages and the outcome messages.
 */
package vip.uptime.c.app.modules.teacher.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.teacher.entity.ClockInClassStudentEntity;
import vip.uptime.c.app.modules.teacher.entity.ClockInCourseEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.ClassClockInQo;
import vip.uptime.c.app.modules.teacher.entity.qo.ClockInCourseListQo;
import vip.uptime.c.app.modules.teacher.entity.qo.ClockInStudentListQo;
import vip.uptime.c.app.modules.teacher.entity.qo.StudentCockInQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface ClockInContract {

    interface ClockInView extends IView {
        Activity getActivity();
        void showCourses(PageData<ClockInCourseEntity> courseList);
        /**
         * Success and failure both carry the clockState int, so either outcome names the state it
         * concerns.
         */
        void onClockInSuccess(String msg, int clockState);
        /**
         * The success flag lets this one method report a failed load as well as a page, with an id
         * string passed in beside the result.
         */
        void showClassStudents(boolean success, String msg, String id, PageData<ClockInClassStudentEntity> result);
        void onClockInFailure(String msg, int clockState);
    }

    interface ClockInModel extends IModel {
        Observable<ResultData> submitClassClockIn(ClassClockInQo qo);
        Observable<PageData<ClockInCourseEntity>> loadCourses(ClockInCourseListQo qo);
        Observable<PageData<ClockInClassStudentEntity>> loadClassStudents(ClockInStudentListQo qo);
        Observable<ResultData> submitStudentClockIn(StudentCockInQo qo);
    }
}
