/*
 * Model bound as UpdateUserModel by StudentUpdateModule: updateUser sends an UpdateUserQo to
 * UserApi.updateUser and returns ResultData wrapping a UserEntity.
 */
package vip.uptime.client.app.modules.user.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.user.api.UserApi;
import vip.uptime.c.app.modules.user.contract.UpdateUserContract;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.modules.user.entity.qo.UpdateUserQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class StudentUpdateModel extends BaseModel  implements UpdateUserContract.UpdateUserModel {


    @Inject
    public StudentUpdateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData<UserEntity>> updateUser(UpdateUserQo updateUserQo) {
        // UserApi is fetched and updateUser invoked as soon as this method runs. Observable.just
        // plus an identity flatMap then forward that Observable's items, completion and errors
        // unchanged, and this class stores nothing from the response.
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class).updateUser(updateUserQo))
                .flatMap(new Function<Observable<ResultData<UserEntity>>, ObservableSource<ResultData<UserEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<UserEntity>> apply(Observable<ResultData<UserEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
