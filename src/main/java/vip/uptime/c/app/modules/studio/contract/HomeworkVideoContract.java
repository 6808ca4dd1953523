/*
 * Declares the homework-video MVP pair: Model loads a page of VideoEntity for a
 * HomeworkVideoListQo as an RxJava Observable, and View2 shows that page.
 */
package vip.uptime.c.app.modules.studio.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.entity.qo.HomeworkVideoListQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface HomeworkVideoContract {
    interface Model extends IModel {
        Observable<PageData<VideoEntity>> loadHomeworkVideos(HomeworkVideoListQo param);

    }

    interface View2 extends IView {
        /**
         * needClear picks between replacing the videos already shown and appending pageData to
         * them.
         */
        void showVideos(boolean needClear, PageData<VideoEntity> pageData);

        Activity getHostActivity();
    }

}
