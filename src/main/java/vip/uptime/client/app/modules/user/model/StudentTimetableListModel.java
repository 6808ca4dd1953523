/*
 * Model bound as MyTaocanModel by StudentTimetableModule: getMyTaocanList sends a MyTaocanListQo
 * to UserApi.getMyTaocanList. It returns the resulting PageData of MyTaocanListEntity through an
 * identity flatMap.
 */
package vip.uptime.client.app.modules.user.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.user.api.UserApi;
import vip.uptime.c.app.modules.user.contract.MyTaocanContract;
import vip.uptime.c.app.modules.user.entity.MyTaocanListEntity;
import vip.uptime.c.app.modules.user.entity.qo.MyTaocanListQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class StudentTimetableListModel extends BaseModel  implements MyTaocanContract.MyTaocanModel {


    @Inject
    public StudentTimetableListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<MyTaocanListEntity>> getMyTaocanList(MyTaocanListQo qo) {
        // The repository manager inherited from BaseModel supplies UserApi each time, and the API
        // method runs immediately. Subscribers then receive exactly what that Observable emits,
        // including any error, with no paging or filtering applied here.
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class).getMyTaocanList(qo))
                .flatMap(new Function<Observable<PageData<MyTaocanListEntity>>, ObservableSource<PageData<MyTaocanListEntity>>>() {
                    @Override
                    public ObservableSource<PageData<MyTaocanListEntity>> apply(Observable<PageData<MyTaocanListEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
