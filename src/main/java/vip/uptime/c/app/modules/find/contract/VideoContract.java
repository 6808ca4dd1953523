/*
 * MVP contract for the video list: the Model fetches a page of videos for an OfficeVideoQo filter,
 * View2 receives the page through showVideos, and getActivity exposes the hosting screen.
 */
package vip.uptime.c.app.modules.find.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.find.entity.qo.OfficeVideoQo;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface VideoContract {

    interface View2 extends IView {

        void showVideos(PageData<VideoEntity> pager);

        Activity getActivity();

    }

    interface Model extends IModel {

        Observable<PageData<VideoEntity>> fetchVideos(OfficeVideoQo pageQuery);

    }

}
