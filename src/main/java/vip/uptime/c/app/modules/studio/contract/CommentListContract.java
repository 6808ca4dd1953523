/*
 * Declares the comment-list MVP pair: Model loads pages of comments and sends delete, report and
 * praise requests, each as an RxJava Observable. View2 shows the loaded pages along with the
 * comment count and the praise count.
 */
package vip.uptime.c.app.modules.studio.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.entity.CommentListEntity;
import vip.uptime.c.app.modules.studio.entity.qo.AddReportQo;
import vip.uptime.c.app.modules.studio.entity.qo.CommentQo;
import vip.uptime.c.app.modules.studio.entity.qo.PraiseClickQo;
import vip.uptime.c.app.modules.user.entity.qo.DelMyCommentQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface CommentListContract {
    interface Model extends IModel {
        Observable<PageData<CommentListEntity>> loadComments(CommentQo param);

        Observable<ResultData> deleteComment(DelMyCommentQo param);

        Observable<ResultData> addReport(AddReportQo param);
        Observable<ResultData> clickPraise(PraiseClickQo param);
    }

    interface View2 extends IView {
        /**
         * needClear tells the view whether to replace the comments already shown with pageData or
         * to append pageData after them.
         */
        void showComments(boolean needClear, PageData<CommentListEntity> pageData);

        void showCommentCount(int count);

        Activity getHostActivity();
        /**
         * Takes a plain count, so the view shows the number it is given rather than adding to its
         * current value.
         */
        void showPraiseCount(int count);
    }
}
