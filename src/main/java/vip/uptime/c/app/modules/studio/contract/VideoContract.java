/*
 * Declares the video-detail MVP pair: Model loads one video and sends report, comment and follow
 * requests as RxJava Observables. View2 shows the video and the follow state, and confirms added
 * comments and reports.
 */
package vip.uptime.c.app.modules.studio.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.entity.qo.AddCommentQo;
import vip.uptime.c.app.modules.studio.entity.qo.AddReportQo;
import vip.uptime.c.app.modules.studio.entity.qo.VideoQo;
import vip.uptime.c.app.modules.user.entity.qo.AddFollowQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface VideoContract {
    interface Model extends IModel {
        Observable<ResultData<VideoEntity>> loadVideo(VideoQo param);
        Observable<ResultData> addReport(AddReportQo param);
        Observable<ResultData> addComment(AddCommentQo param);
        /**
         * isFollow selects following or unfollowing with the same AddFollowQo, and
         * View2.showFollowState takes the matching flag.
         */
        Observable<ResultData> setFollow(boolean isFollow, AddFollowQo param);
    }
    interface View2 extends IView {
        void showVideo(ResultData<VideoEntity> pageData);
        void showFollowState(boolean isFollow);
        void onCommentAdded();
        void onReportAdded();
        Activity getHostActivity();
    }
}
