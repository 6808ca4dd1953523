/*
 * Contract for a paged list of the user's comments. The model loads a page for each PageQuery and
 * deletes one comment by DelMyCommentQo. The view shows each loaded page and reacts to a deletion.
 */
package vip.uptime.c.app.modules.user.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.PageQuery;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.user.entity.MyCommentListEntity;
import vip.uptime.c.app.modules.user.entity.qo.DelMyCommentQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface MyCommentContract {
    interface MyCommentModel extends IModel {
        Observable<PageData<MyCommentListEntity>> getComments(PageQuery pageQuery);

        Observable<ResultData> deleteComment(DelMyCommentQo qo);
    }

    interface MyCommentView extends IView {
        void showComments(boolean isRefresh, PageData<MyCommentListEntity> data);

        Activity getActivity();


        /**
         * Reports the deleted comment by its list position.
         */
        void onCommentDeleted(int position);
    }
}
