/*
 * Pairs the model call that posts a new dynamic entry with what a presenter needs from the view
 * afterwards: closing the screen and reaching its Activity.
 */
package vip.uptime.c.app.modules.add.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.add.entity.qo.AddDynamicQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface DynamicAddContract {
    //model层接口
    interface Model extends IModel {
        Observable<ResultData> addDynamic(AddDynamicQo addDynamicQo);
    }

    //View持有Dagger注入的Presenter
    interface View2 extends IView {

        void close();

        Activity getActivity();
    }
}
