/*
 * Supplies the main screen's data by asking the repository manager for Retrofit services and
 * returning their request Observables. Each method wraps the service call's Observable in
 * Observable.just and flatMaps it back out, so subscribers receive that call's own emissions and
 * errors. The service proxy and call Observable are created when the method runs, while the HTTP
 * request waits for subscription.
 */
package vip.uptime.c.app.modules.welcome.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.entity.AppVersionEntity;
import vip.uptime.c.app.modules.studio.entity.qo.AppVersionQo;
import vip.uptime.c.app.modules.user.api.UserApi;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.modules.welcome.api.WelcomeApi;
import vip.uptime.c.app.modules.welcome.contract.MainContract;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取后台应用版本
     */
    @Override
    public Observable<ResultData<AppVersionEntity>> getAppVersion(AppVersionQo appVersionQo) {
        // appVersionQo is passed straight through as the request body; the presenter sets its type
        // before calling.
        return Observable.just(mRepositoryManager.obtainRetrofitService(WelcomeApi.class)
                .getAppVersion(appVersionQo))
                .flatMap(new Function<Observable<ResultData<AppVersionEntity>>, ObservableSource<ResultData<AppVersionEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<AppVersionEntity>> apply(Observable<ResultData<AppVersionEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }

    /**
     * 获取通知数量
     */
    @Override
    public Observable<ResultData<String>> getNoticeCount() {
        return Observable.just(mRepositoryManager.obtainRetrofitService(WelcomeApi.class)
                .getNoticeCount())
                .flatMap(new Function<Observable<ResultData<String>>, ObservableSource<ResultData<String>>>() {
                    @Override
                    public ObservableSource<ResultData<String>> apply(Observable<ResultData<String>> observable) throws Exception {
                        return observable;
                    }
                });
    }

    /**
     * 获取用户信息
     */
    @Override
    public Observable<ResultData<UserEntity>> getUserInfo() {
        // Uses UserApi rather than WelcomeApi for this request. The presenter unwraps the
        // UserEntity it carries and hands it to View2.showUserInfo.
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class)
        .getUserInfo())
                .flatMap(new Function<Observable<ResultData<UserEntity>>, ObservableSource<ResultData<UserEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<UserEntity>> apply(Observable<ResultData<UserEntity>> userEntityOutcome) throws Exception {
                        return userEntityOutcome;
                    }
                });
    }

}
