/*
 * Loads the teacher's wallet data. It obtains the TeacherWalletApi Retrofit service from the
 * repository manager and returns that service's request as an observable of ResultData holding a
 * TeacherWalletEntity.
 */
package vip.uptime.c.app.modules.teacher.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.client.app.modules.teacher.api.TeacherWalletApi;
import vip.uptime.c.app.modules.teacher.contract.TeacherWalletContract;
import vip.uptime.c.app.modules.teacher.entity.TeacherWalletEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.TeacherWalletQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class TeacherWalletModel extends BaseModel implements TeacherWalletContract.ITeacherWalletModel {
    public TeacherWalletModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The wallet query is forwarded unchanged, and getTeacherWallet runs when this method is
     * called. The identity flatMap unwraps the observable held by just(), so subscribers receive
     * the ResultData instead of a nested observable.
     */
    @Override
    public Observable<ResultData<TeacherWalletEntity>> loadWallet(TeacherWalletQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(TeacherWalletApi.class).getTeacherWallet(qo))
                .flatMap(new Function<Observable<ResultData<TeacherWalletEntity>>, ObservableSource<ResultData<TeacherWalletEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<TeacherWalletEntity>> apply(Observable<ResultData<TeacherWalletEntity>> observableSource) throws Exception {
                        return observableSource;
                    }
                });
    }
}
