/*
 * Declares the MVP pair for a comment's replies: Model pages replies and sends delete, report and
 * new-reply requests as RxJava Observables. View2 shows reply pages and is told when a reply was
 * submitted, when a comment was deleted, or which reply position was removed.
 */
package vip.uptime.c.app.modules.studio.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.entity.CommentListEntity;
import vip.uptime.c.app.modules.studio.entity.qo.AddReplyCommentQo;
import vip.uptime.c.app.modules.studio.entity.qo.AddReportQo;
import vip.uptime.c.app.modules.studio.entity.qo.CommentReplyQo;
import vip.uptime.c.app.modules.user.entity.qo.DelMyCommentQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface CommentReplyContract {
    interface Model extends IModel {
        /**
         * Replies are typed as CommentListEntity.ReplyListBean, the reply type nested in the
         * comment entity, so both comment contracts share one entity.
         */
        Observable<PageData<CommentListEntity.ReplyListBean>> loadReplies(CommentReplyQo param);
        Observable<ResultData> deleteComment(DelMyCommentQo param);
        Observable<ResultData> addReport(AddReportQo param);
        Observable<ResultData> addReply(AddReplyCommentQo param);
    }

    interface View2 extends IView {
        /**
         * needClear chooses between replacing the replies already shown and appending pageData to
         * them.
         */
        void showReplies(boolean needClear, PageData<CommentListEntity.ReplyListBean> pageData);
        void onReplySubmitted();
        void onCommentDeleted();
        /**
         * The reply at this list position was deleted on the server.
         */
        void onReplyDeleted(int position);
        Activity getHostActivity();
    }
}
