/*
 * Loads one enrolled student's details and shows them.
 */
package vip.uptime.c.app.modules.teacher.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.teacher.entity.EnrollStudentDetailsEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.EnrollDetailsQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface EnrollDetailContract {

    interface EnrollDetailView extends IView {
        Activity getActivity();
        /**
         * Gets the entity already taken out of the ResultData that loadEnrollDetail emits, so the
         * unwrapping happens before this call.
         */
        void showEnrollDetail(EnrollStudentDetailsEntity detailData);
    }

    interface EnrollDetailModel extends IModel {
        Observable<ResultData<EnrollStudentDetailsEntity>> loadEnrollDetail(EnrollDetailsQo qo);
    }
}
