/*
 * Lists students one page at a time for display.
 */
package vip.uptime.c.app.modules.teacher.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.teacher.entity.AddStudentEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.AddStudentQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface StudentListContract {

    interface StudentListModel extends IModel {
        Observable<PageData<AddStudentEntity>> loadStudents(AddStudentQo qo);
    }

    interface StudentListView extends IView {
        Activity getActivity();
        /**
         * isLoadMore is not passed to loadStudents, so the caller tracks it; the element type
         * AddStudentEntity matches AddStudentApi.listStudents.
         */
        void showStudents(PageData<AddStudentEntity> result, boolean isLoadMore);
    }
}
