/*
 * Loads leave applications for the query held in a LeaveApplyPageQo. It calls
 * LeaveApplyService.list through the repository manager and returns an Observable of ResultData
 * wrapping LeaveApplyEntity.
 */
package vip.uptime.c.app.modules.add.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.add.entity.LeaveApplyEntity;
import vip.uptime.c.app.modules.add.entity.qo.LeaveApplyPageQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

import vip.uptime.c.app.modules.add.api.LeaveApplyService;
import vip.uptime.c.app.modules.add.contract.LeaveApplyListContract;

@ActivityScope
public class LeaveApplyListModel extends BaseModel implements LeaveApplyListContract.Model {

    public LeaveApplyListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData<LeaveApplyEntity>> loadList(LeaveApplyPageQo qo) {
        // list is called as soon as loadList runs, because just needs a ready value. That
        // Observable is emitted once and returned unchanged by flatMap, so the caller in effect
        // subscribes to the service's own stream, and its errors pass straight through.
        return Observable.just(mRepositoryManager.obtainRetrofitService(LeaveApplyService.class).list(qo))
                .flatMap(new Function<Observable<ResultData<LeaveApplyEntity>>, ObservableSource<ResultData<LeaveApplyEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<LeaveApplyEntity>> apply(Observable<ResultData<LeaveApplyEntity>> resultPagingObservable) throws Exception {
                        return resultPagingObservable;
                    }
                });
    }

}
