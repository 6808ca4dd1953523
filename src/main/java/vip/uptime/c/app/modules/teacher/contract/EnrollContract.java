/*
 * Loads the data for an enrollment form and submits a completed enrollment, reporting results or
 * errors back to the view.
 */
package vip.uptime.c.app.modules.teacher.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.teacher.entity.EnrollEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.EnrollAddQo;
import vip.uptime.c.app.modules.teacher.entity.qo.EnrollQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface EnrollContract {

    interface EnrollView extends IView {
        Activity getActivity();
        /**
         * Errors come through this separate callback, apart from the two result methods.
         */
        void showError(String msg);
        void showEnrollForm(ResultData<EnrollEntity> enrollData);
        /**
         * Receives the EnrollAddQo that was submitted together with the result message.
         */
        void onSubmitResult(EnrollAddQo qo, String msg);
    }

    interface EnrollModel extends IModel {
        Observable<ResultData> submitEnrollment(EnrollAddQo qo);
        Observable<ResultData<EnrollEntity>> loadEnrollForm(EnrollQo qo);
    }
}
