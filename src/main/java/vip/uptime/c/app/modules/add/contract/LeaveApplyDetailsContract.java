/*
 * Pairs the model calls for one leave application, loading its details and cancelling it, both
 * keyed by the same LeaveApplyDetailsQo, with a view that can render the loaded record, close
 * itself and expose its Activity.
 */
package vip.uptime.c.app.modules.add.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.add.entity.LeaveApplyEntity;
import vip.uptime.c.app.modules.add.entity.qo.LeaveApplyDetailsQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface LeaveApplyDetailsContract {
    //model层接口
    interface Model extends IModel {
        Observable<ResultData<LeaveApplyEntity.ApplyListBean>> viewDetails(LeaveApplyDetailsQo detailsQo);

        Observable<ResultData> cancelApply(LeaveApplyDetailsQo detailsQo);
    }

    //View持有Dagger注入的Presenter
    interface View2 extends IView {

        void close();

        void showDetails(LeaveApplyEntity.ApplyListBean applyListBean);
        Activity getActivity();
    }
}
