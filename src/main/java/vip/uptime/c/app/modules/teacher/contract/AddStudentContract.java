/*
 * Pairs a model and a view for saving a student's details and loading courses: the model returns
 * RxJava Observables, and the view receives results through its show and on callbacks.
 */
package vip.uptime.c.app.modules.teacher.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.teacher.entity.AddStudentCourseEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.AddStudentDetailsUpdateQo;
import vip.uptime.c.app.modules.teacher.entity.qo.AddStudentQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface AddStudentContract {

    interface IAddStudentModel extends IModel {
        Observable<ResultData> saveStudentDetails(AddStudentDetailsUpdateQo qo);
        /**
         * Emits a page of course entities, not student entities, built from an AddStudentQo.
         */
        Observable<PageData<AddStudentCourseEntity>> loadStudents(AddStudentQo qo);
    }

    interface AddStudentView extends IView {
        Activity getActivity();
        void showCourses(PageData<AddStudentCourseEntity> courseList);
        /**
         * Takes the update query object together with the result message string.
         */
        void onSaveResult(AddStudentDetailsUpdateQo qo, String msg);
        void onLoadComplete();
    }
}
