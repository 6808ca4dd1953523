/*
 * Model for password login: login passes a LoginUserQo to UserApi, obtained from the inherited
 * repository manager. It returns an Observable of ResultData wrapping a UserEntity.
 */
package vip.uptime.client.app.modules.user.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.user.api.UserApi;
import vip.uptime.c.app.modules.user.contract.LoginContract;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.modules.user.entity.qo.LoginUserQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.LoginModel2 {


    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData<UserEntity>> login(LoginUserQo userQo) {
        // Observable.just emits the API's Observable once and flatMap with an identity function
        // unwraps it, so subscribers see exactly the API's items, completion and errors; the API
        // call itself happens when login is invoked.
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class).login(userQo))
                .flatMap(new Function<Observable<ResultData<UserEntity>>, ObservableSource<ResultData<UserEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<UserEntity>> apply(Observable<ResultData<UserEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
