/*
 * Declares the student-list MVP pair: Model loads a page of students with no query parameter, as
 * an RxJava Observable, and View2 shows that PageData.
 */
package vip.uptime.c.app.modules.studio.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.studio.entity.StudentEntity;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/**
 * Desction: 学员列表
 */
public interface StudentListContract {

    interface Model extends IModel {
        Observable<PageData<StudentEntity>> loadStudents();

    }

    interface View2 extends IView {
        void showStudents(PageData<StudentEntity> pageData);

        Activity getHostActivity();
    }


}
