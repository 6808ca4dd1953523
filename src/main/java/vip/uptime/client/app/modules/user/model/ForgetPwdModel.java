/*
 * Model behind the reset-password contract with three request methods: sendSms, editPassword and
 * checkSmsCode. Each gets UserApi from the inherited repository manager and returns the API's
 * Observable, flattened through an identity flatMap. The methods share no state besides that
 * manager and impose no call order among themselves.
 */
package vip.uptime.client.app.modules.user.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.user.api.UserApi;
import vip.uptime.c.app.modules.user.contract.ResetPwdContract;
import vip.uptime.c.app.modules.user.entity.qo.ResetpwdQo;
import vip.uptime.c.app.modules.user.entity.qo.SmsQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class ForgetPwdModel extends BaseModel implements ResetPwdContract.ResetPwdModel{


    @Inject
    public ForgetPwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable sendSms(SmsQo smsQo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class).sendSms(smsQo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable editPassword(ResetpwdQo resetpwdQo) {
        // UserApi is looked up and editPassword invoked immediately on call; flatMap only
        // subscribes to the returned Observable once the result itself is subscribed.
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class).editPassword(resetpwdQo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable checkSmsCode(ResetpwdQo resetpwdQo) {
        // Takes the same ResetpwdQo type as editPassword; errors from the API Observable reach the
        // subscriber unchanged through flatMap.
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class).checkSmsCode(resetpwdQo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
