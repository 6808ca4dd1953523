/*
 * Fetches one leave application's details and cancels an application, in each case by passing a
 * LeaveApplyDetailsQo to LeaveApplyService from the repository manager. Both methods return the
 * service's Observable. viewDetails types its payload as LeaveApplyEntity.ApplyListBean, while
 * cancelApply leaves ResultData raw.
 */
package vip.uptime.c.app.modules.add.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.add.entity.LeaveApplyEntity;
import vip.uptime.c.app.modules.add.entity.qo.LeaveApplyDetailsQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

import vip.uptime.c.app.modules.add.api.LeaveApplyService;
import vip.uptime.c.app.modules.add.contract.LeaveApplyDetailsContract;

@ActivityScope
public class LeaveApplyDetailsModel extends BaseModel implements LeaveApplyDetailsContract.Model {

    public LeaveApplyDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<ResultData<LeaveApplyEntity.ApplyListBean>> viewDetails(LeaveApplyDetailsQo qo) {
        // viewStudentLeave is invoked as soon as viewDetails runs, not on subscription. just emits
        // its Observable once, and flatMap hands it back unchanged, so results and errors reach
        // subscribers exactly as the service emits them.
        return Observable.just(mRepositoryManager.obtainRetrofitService(LeaveApplyService.class).viewStudentLeave(qo))
                .flatMap(new Function<Observable<ResultData<LeaveApplyEntity.ApplyListBean>>, ObservableSource<ResultData<LeaveApplyEntity.ApplyListBean>>>() {
                    @Override
                    public ObservableSource<ResultData<LeaveApplyEntity.ApplyListBean>> apply(Observable<ResultData<LeaveApplyEntity.ApplyListBean>> resultPagingObservable) throws Exception {
                        return resultPagingObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> cancelApply(LeaveApplyDetailsQo qo) {
        // This uses the same wrapping as viewDetails and takes the same query type, so a
        // LeaveApplyDetailsQo built for viewing also fits cancelling. Here cancel is invoked
        // eagerly instead of viewStudentLeave.
        return Observable.just(mRepositoryManager.obtainRetrofitService(LeaveApplyService.class).cancel(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultPagingObservable) throws Exception {
                        return resultPagingObservable;
                    }
                });
    }
}
