/*
 * Pairs the model call that loads a page of leave applications with a view that receives the whole
 * ResultData wrapper rather than only the unwrapped LeaveApplyEntity.
 */
package vip.uptime.c.app.modules.add.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.add.entity.LeaveApplyEntity;
import vip.uptime.c.app.modules.add.entity.qo.LeaveApplyPageQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface LeaveApplyListContract {
    //model层接口
    interface Model extends IModel {
        Observable<ResultData<LeaveApplyEntity>> loadList(LeaveApplyPageQo leaveApplyPageQo);
    }

    //View持有Dagger注入的Presenter
    interface View2 extends IView {

        void showList(ResultData<LeaveApplyEntity> applyELeaveApplyEntity);

        Activity getActivity();
    }
}
