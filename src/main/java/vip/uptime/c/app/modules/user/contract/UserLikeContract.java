/*
 * Contract for a paged list of liked items with actions on each entry. The model loads pages for a
 * UserLikeListQo and posts praise, delete, report and favorite requests, using query types from
 * the studio and circleoffriends modules; each of these returns ResultData. The view shows each
 * page and is told when an entry is removed, updated at a position, or selected.
 */
package vip.uptime.c.app.modules.user.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.circleoffriends.entity.qo.DynamicDelQo;
import vip.uptime.c.app.modules.studio.entity.qo.AddFavoriteQo;
import vip.uptime.c.app.modules.studio.entity.qo.AddReportQo;
import vip.uptime.c.app.modules.studio.entity.qo.PraiseClickQo;
import vip.uptime.c.app.modules.user.entity.UserLikeListEntity;
import vip.uptime.c.app.modules.user.entity.qo.UserLikeListQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface UserLikeContract {

    interface UserLikeModel extends IModel {
        Observable<PageData<UserLikeListEntity>> getUserLikeList(UserLikeListQo qo);

        Observable<ResultData> clickPraise(PraiseClickQo qo);
        Observable<ResultData> deleteDynamic(DynamicDelQo qo);
        Observable<ResultData> addReport(AddReportQo qo);

        Observable<ResultData> addFavorite(AddFavoriteQo qo);

    }

    interface UserLikeView extends IView {
        Activity getActivity();

        /**
         * Unlike showPraises and showComments, isRefresh comes after the data here.
         */
        void showLikeList(PageData<UserLikeListEntity> data, boolean isRefresh);

        void onLikeRemoved(UserLikeListEntity entity);

        void onLikeUpdated(UserLikeListEntity entity,int position);

        void onLikeSelected(UserLikeListEntity entity);
    }
}
