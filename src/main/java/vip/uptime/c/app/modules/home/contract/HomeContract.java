/*
 * Defines the MVP pair for the home screen. The model returns an Observable of the home data for a
 * HomeQo, and the view receives that result along with an isRefresh flag.
 */
package vip.uptime.c.app.modules.home.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.home.entity.HomeEntity;
import vip.uptime.c.app.modules.home.entity.qo.HomeQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface HomeContract {
    interface View2 extends IView {
        void showHome(boolean isRefresh,ResultData<HomeEntity> data);
        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<ResultData<HomeEntity>> loadHome(HomeQo qo);
    }
}
