package vip.uptime.c.app.modules.message.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.message.entity.FansListEntity;
import vip.uptime.c.app.modules.message.entity.qo.FansListQo;
import vip.uptime.c.app.modules.user.entity.qo.AddFollowQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/**
 * Contract for a user's fans, with follow and unfollow.
 */
public interface FansListContract {
    interface FansListContractView extends IView {
        /**
         * isRefresh true replaces the list with the page, false appends it.
         */
        void onFansLoaded(boolean isRefresh, PageData<FansListEntity> data);

        /**
         * Called after a follow change succeeded, with the follow flag that was sent.
         */
        void onRefreshStateChanged(boolean follow);

        Activity getActivity();
    }

    interface FansListContractModel extends IModel {
        Observable<PageData<FansListEntity>> getFans(FansListQo fansListQo);

        Observable<ResultData> updateFollow(boolean isFollow, AddFollowQo qo);
    }
}
