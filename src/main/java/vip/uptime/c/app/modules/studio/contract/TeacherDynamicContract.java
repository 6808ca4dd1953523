/*
 * Declares an MVP pair that combines two feeds. Model loads pages of DynamicEntity, taken from the
 * circleoffriends module, and pages of teachers, each as an RxJava Observable. View2 has a
 * separate show method for each feed.
 */
package vip.uptime.c.app.modules.studio.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicEntity;
import vip.uptime.c.app.modules.circleoffriends.entity.qo.DynamicQo;
import vip.uptime.c.app.modules.studio.entity.TeacherEntity;
import vip.uptime.c.app.modules.studio.entity.qo.TeacherListQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface TeacherDynamicContract {
    interface Model extends IModel {
        Observable<PageData<DynamicEntity>> loadDynamics(DynamicQo param);
        /**
         * Takes the same TeacherListQo request as TeacherListContract.Model.loadTeachers.
         */
        Observable<PageData<TeacherEntity>> loadTeachers(TeacherListQo param);
    }

    interface View2 extends IView {
        void showDynamics(PageData<DynamicEntity> pageData);
        void showTeachers(PageData<TeacherEntity> pageData);
        Activity getHostActivity();
    }
}
