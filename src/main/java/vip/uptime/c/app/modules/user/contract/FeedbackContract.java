/*
 * Feedback contract: the model posts a FeedbackQo and returns the server's ResultData, and the
 * view is told through onFeedbackSent.
 */
package vip.uptime.c.app.modules.user.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.user.entity.qo.FeedbackQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface FeedbackContract {


    interface FeedbackModel2 extends IModel {
        /**
         * The result is untyped ResultData, with no payload type.
         */
        Observable<ResultData> sendFeedback(FeedbackQo qo);
    }

    interface FeedbackView extends IView {
        Activity getActivity();

        void onFeedbackSent();
    }
}
