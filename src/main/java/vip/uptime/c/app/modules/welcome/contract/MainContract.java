/*
 * Defines the MVP contract for the main screen. View2 is what the presenter drives to show the
 * notice count, the version result and the user info. Each of the Model's three calls returns an
 * Observable that the presenter subscribes to.
 */
package vip.uptime.c.app.modules.welcome.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.entity.AppVersionEntity;
import vip.uptime.c.app.modules.studio.entity.qo.AppVersionQo;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface MainContract {
    interface View2 extends IView {
        Activity getActivity();
        void showNoticeCount(String noticeCount);
        void showAppVersion(ResultData<AppVersionEntity> data);
        void showUserInfo(UserEntity user);
    }

    interface Model extends IModel {
        Observable<ResultData<String>> getNoticeCount();
        Observable<ResultData<AppVersionEntity>> getAppVersion(AppVersionQo appVersionQo);
        /**
         * Left as a raw Observable; MainModel narrows it to ResultData<UserEntity>, and the
         * presenter reads the items as ResultData.
         */
        Observable getUserInfo();
    }
}
