/*
 * Submits a leave application by passing an AddLeaveApplyQo to LeaveApplyService.doApply, obtained
 * from the repository manager. It returns the reply as an Observable of raw ResultData.
 */
package vip.uptime.c.app.modules.add.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.add.entity.qo.AddLeaveApplyQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

import vip.uptime.c.app.modules.add.api.LeaveApplyService;
import vip.uptime.c.app.modules.add.contract.LeaveApplyContract;

@ActivityScope
public class LeaveApplyModel extends BaseModel implements LeaveApplyContract.Model {

    public LeaveApplyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData> submitApply(AddLeaveApplyQo qo) {
        // doApply is invoked as soon as submitApply is called. just emits its Observable once, and
        // flatMap returns it unchanged, so subscribers see the service's results and errors
        // unchanged.
        return Observable.just(mRepositoryManager.obtainRetrofitService(LeaveApplyService.class).doApply(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultPagingObservable) throws Exception {
                        return resultPagingObservable;
                    }
                });
    }

}
