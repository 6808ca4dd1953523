/*
 * Feeds one student list view from two model sources: a plain list and a query for importable
 * users.
 */
package vip.uptime.c.app.modules.teacher.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.studio.entity.StudentEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.ImportStudentQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface ImportStudentContract {

    interface ImportStudentView extends IView {
        Activity getActivity();
        void showStudents(PageData<StudentEntity> result);
    }

    interface ImportStudentModel extends IModel {
        /**
         * Takes no arguments; both this and loadImportableUsers emit pages of StudentEntity, and
         * both kinds of page go to showStudents.
         */
        Observable<PageData<StudentEntity>> loadStudentList();
        Observable<PageData<StudentEntity>> loadImportableUsers(ImportStudentQo qo);
    }
}
