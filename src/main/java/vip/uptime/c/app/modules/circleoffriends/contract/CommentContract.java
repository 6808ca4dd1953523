/*
 * Defines the MVP contract for a single dynamic and its comments. The model exposes the load,
 * delete, comment, report and praise operations as Observables. A presenter subscribes to those
 * and pushes the results into the view's show and update callbacks.
 */
package vip.uptime.c.app.modules.circleoffriends.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicEntity;
import vip.uptime.c.app.modules.circleoffriends.entity.qo.DynamicDelQo;
import vip.uptime.c.app.modules.circleoffriends.entity.qo.DynamicQo;
import vip.uptime.c.app.modules.studio.entity.CommentListEntity;
import vip.uptime.c.app.modules.studio.entity.qo.AddCommentQo;
import vip.uptime.c.app.modules.studio.entity.qo.AddReportQo;
import vip.uptime.c.app.modules.studio.entity.qo.CommentQo;
import vip.uptime.c.app.modules.studio.entity.qo.PraiseClickQo;
import vip.uptime.c.app.modules.user.entity.qo.DelMyCommentQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface CommentContract {
    /**
     * List queries return PageData, the single dynamic comes in a typed ResultData, and the action
     * calls return untyped ResultData.
     */
    interface CommentModel extends IModel {
        Observable<ResultData> deleteDynamic(DynamicDelQo dynamic);

        Observable<ResultData<DynamicEntity>> queryDynamic(DynamicQo dynamicEntity);

        Observable<ResultData> addComment(AddCommentQo add);

        Observable<ResultData> reportComment(AddReportQo add);

        Observable<PageData<CommentListEntity>> queryComments(CommentQo comment);

        Observable<ResultData> clickPraise(PraiseClickQo praise);

        Observable<ResultData> deleteComment(DelMyCommentQo comment);
    }

    /**
     * getActivity hands the presenter an Activity, and dismissProgress and finishRefresh end the
     * loading indicators after a request.
     */
    interface CommentView extends IView {
        void showCommentCount(int commentCount);

        void showDynamic(ResultData<DynamicEntity> dynamicEntity);

        void showComments(boolean isShow, PageData<CommentListEntity> data);

        void dismissProgress();

        Activity getActivity();

        void finishRefresh();

        void updateLikeCount(int isLike);
    }
}
