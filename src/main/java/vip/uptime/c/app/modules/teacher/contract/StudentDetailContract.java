/*
 * Loads one student's user details for display.
 */
package vip.uptime.c.app.modules.teacher.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.teacher.entity.qo.AddStudentDetailsQo;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface StudentDetailContract {

    interface StudentDetailModel extends IModel {
        /**
         * Uses the same request and response types as AddStudentApi.fetchStudentDetail.
         */
        Observable<ResultData<UserEntity>> loadStudentDetail(AddStudentDetailsQo qo);
    }

    interface StudentDetailView extends IView {
        Activity getActivity();
        /**
         * Gets the UserEntity already unwrapped from the ResultData.
         */
        void showStudentDetail(UserEntity userEntity);
    }
}
