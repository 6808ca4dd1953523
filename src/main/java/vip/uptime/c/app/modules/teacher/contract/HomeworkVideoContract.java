/*
 * Lists homework videos one page at a time.
 */
package vip.uptime.c.app.modules.teacher.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.entity.qo.HomeworkVideoListQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface HomeworkVideoContract {

    interface HomeworkVideoModel extends IModel {
        Observable<PageData<VideoEntity>> loadVideos(HomeworkVideoListQo qo);
    }

    interface HomeworkVideoView extends IView {
        Activity getActivity();
        /**
         * type and isLoadMore are not parameters of loadVideos, so the caller keeps them and
         * passes them back with each page.
         */
        void showVideos(String type, boolean isLoadMore, PageData<VideoEntity> videoList);
    }
}
