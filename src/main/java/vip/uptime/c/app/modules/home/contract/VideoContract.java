/*
 * Defines the MVP pair for a video screen. The model loads a page of sections and a single video,
 * and posts reports and praise clicks. The view has callbacks only for the section page and the
 * video.
 */
package vip.uptime.c.app.modules.home.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.home.entity.SectionEntity;
import vip.uptime.c.app.modules.home.entity.qo.SectionQo;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.entity.qo.AddReportQo;
import vip.uptime.c.app.modules.studio.entity.qo.PraiseClickQo;
import vip.uptime.c.app.modules.studio.entity.qo.VideoQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface VideoContract {
    interface View2 extends IView {
        void showSections(PageData<SectionEntity> data);
        void showVideo(ResultData<VideoEntity> data);
        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<PageData<SectionEntity>> loadSections(SectionQo qo);
        /**
         * Both write operations return raw ResultData, and the view declares no callback for their
         * outcome.
         */
        Observable<ResultData> addReport(AddReportQo qo);
        Observable<ResultData> praiseClick(PraiseClickQo qo);
        Observable<ResultData<VideoEntity>> loadVideo(VideoQo qo);
    }
}
