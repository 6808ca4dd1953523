/*
 * Defines the MVP contract for friend-circle notice messages. The model has two paged queries and
 * a clear action, each taking a DynamicNotReadQo. The view gets the pages through showMessages and
 * an Activity through getActivity.
 */
package vip.uptime.c.app.modules.circleoffriends.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicMessageListEntity;
import vip.uptime.c.app.modules.circleoffriends.entity.qo.DynamicNotReadQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface MessageContract {

    interface MessageModel extends IModel {
        Observable<PageData<DynamicMessageListEntity>> getNotReadMessages(DynamicNotReadQo userId);

        Observable<PageData<DynamicMessageListEntity>> getNotReadDetails(DynamicNotReadQo dynamicNotReadQo);

        Observable<ResultData> clearMoments(DynamicNotReadQo dynamicNotReadQo);
    }

    interface MessageView extends IView {
        void hideLoading();
        /**
         * The boolean comes before the page, so one view method serves the results of both paged
         * queries.
         */
        void showMessages(boolean isMsgList, PageData<DynamicMessageListEntity> data);
        Activity getActivity();
    }
}
