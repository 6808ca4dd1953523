/*
 * Declares the teacher-list MVP pair: Model loads a page of teachers for a TeacherListQo as an
 * RxJava Observable, and View2 shows that page.
 */
package vip.uptime.c.app.modules.studio.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.studio.entity.TeacherEntity;
import vip.uptime.c.app.modules.studio.entity.qo.TeacherListQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface TeacherListContract {
    interface Model extends IModel {
        Observable<PageData<TeacherEntity>> loadTeachers(TeacherListQo param);

    }

    interface View2 extends IView {
        void showTeachers(PageData<TeacherEntity> pageData);

        /**
         * Exposes the hosting Activity to callers that need an Android context.
         */
        Activity getHostActivity();
    }

}
