/*
 * Queries clock-in information and submits a mobile clock-in for a student, with the view showing
 * the query result, messages and success.
 */
package vip.uptime.c.app.modules.teacher.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.teacher.entity.ClockInQueryEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.ClockInMobileQueryQo;
import vip.uptime.c.app.modules.teacher.entity.qo.StudentMobileCockInQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface MobileClockInContract {

    interface MobileClockInView extends IView {
        Activity getActivity();
        /**
         * The fragment's own activity accessor; getActivity() is inherited from the fragment.
         */
        Activity getActivity7();
        /**
         * Shows a message built from two plain strings, a title and a content.
         */
        void showMessage2(String title, String content);
        /**
         * Takes the full ResultData envelope plus an id string passed alongside it.
         */
        void showQueryResult(ResultData<ClockInQueryEntity> qoResultData, String id);
        /**
         * Carries no data, so any detail of the accepted clock-in must be kept by the caller.
         */
        void onClockInSuccess();
    }

    interface MobileClockInModel extends IModel {
        Observable<ResultData<ClockInQueryEntity>> queryClockIn(ClockInMobileQueryQo qo);
        Observable<ResultData> submitMobileClockIn(StudentMobileCockInQo qo);
    }
}
