/*
 * Has the same shape as HomeContract but carries the course home data, and the view exposes its
 * activity through getActivity4 rather than getActivity.
 */
package vip.uptime.c.app.modules.home.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.home.entity.KcdHomeEntity;
import vip.uptime.c.app.modules.home.entity.qo.KcdHomeQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface KcdHomeContract {
    interface View2 extends IView {
        void showKcdHome(boolean isRefresh,ResultData<KcdHomeEntity> data);
        Activity getActivity4();
    }

    interface Model extends IModel {
        Observable<ResultData<KcdHomeEntity>> loadKcdHome(KcdHomeQo qo);
    }
}
