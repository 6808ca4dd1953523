/*
 * Defines the MVP contract for dynamic feeds. The model supplies three paged feed queries, an
 * unread-count query and actions on single entries, all as Observables. A presenter turns those
 * results into the view's show and update callbacks.
 */
package vip.uptime.c.app.modules.circleoffriends.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.PageQuery;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicEntity;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicNotReadEntity;
import vip.uptime.c.app.modules.circleoffriends.entity.qo.CircleOfFriendsQo;
import vip.uptime.c.app.modules.circleoffriends.entity.qo.DynamicDelQo;
import vip.uptime.c.app.modules.circleoffriends.entity.qo.DynamicNotReadQo;
import vip.uptime.c.app.modules.studio.entity.qo.AddFavoriteQo;
import vip.uptime.c.app.modules.studio.entity.qo.AddReportQo;
import vip.uptime.c.app.modules.studio.entity.qo.PraiseClickQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface DynamicContract {

    /**
     * queryYyqList and queryByUser both take a CircleOfFriendsQo, while favorites take a plain
     * PageQuery. All three return the same PageData of DynamicEntity, so one view method can show
     * any of them.
     */
    interface DynamicModel extends IModel {
        Observable<PageData<DynamicEntity>> queryYyqList(CircleOfFriendsQo qo);

        Observable<PageData<DynamicEntity>> queryByUser(CircleOfFriendsQo qo);

        Observable<PageData<DynamicEntity>> queryFavoriteList(PageQuery qo);

        Observable<ResultData> deleteDynamic(DynamicDelQo dynamic);

        /**
         * The parameter is named userId but its type is the full DynamicNotReadQo body.
         */
        Observable<ResultData<DynamicNotReadEntity>> getMomentsNotRead(DynamicNotReadQo userId);

        Observable<ResultData> clickFavorite(AddFavoriteQo add);

        Observable<ResultData> reportDynamic(AddReportQo add);

        Observable<ResultData> clickPraise(PraiseClickQo praise);
    }

    /**
     * showDynamics receives whole pages plus an isLoadMore flag, while showDynamic and
     * updateDynamic deal with a single entry.
     */
    interface DynamicView extends IView {
        void showDynamics(PageData<DynamicEntity> data, boolean isLoadMore);
        void showDynamic(DynamicEntity data);

        void showNotRead(boolean isShow, DynamicNotReadEntity data);

        void dismissProgress();

        void updateDynamic(DynamicEntity dynamicEntity);

        /**
         * Supplies the presenter an Activity under the name getActivity2.
         */
        Activity getActivity2();
    }
}
