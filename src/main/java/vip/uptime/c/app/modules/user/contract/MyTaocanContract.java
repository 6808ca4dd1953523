/*
 * Contract for the user's taocan list: the model loads a PageData page for a MyTaocanListQo, and
 * the view receives the whole page in showTaocanList.
 */
package vip.uptime.c.app.modules.user.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.user.entity.MyTaocanListEntity;
import vip.uptime.c.app.modules.user.entity.qo.MyTaocanListQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface MyTaocanContract {
    interface MyTaocanModel extends IModel{
        Observable<PageData<MyTaocanListEntity>> getMyTaocanList(MyTaocanListQo listQo);
    }

    interface MyTaocanView extends IView{
        Activity getActivity();

        /**
         * A second Activity accessor next to getActivity; both return Activity.
         */
        Activity getViewActivity();

        void showTaocanList(PageData<MyTaocanListEntity> t);
    }
}
