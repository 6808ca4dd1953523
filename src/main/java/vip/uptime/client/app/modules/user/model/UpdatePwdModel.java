/*
 * Model behind PasswordResetContract with two UserApi calls, sendSms and editPassword. Each takes
 * its request object, invokes the API immediately and returns that Observable unwrapped through an
 * identity flatMap. It matches the same two calls in ForgetPwdModel but has no checkSmsCode, and
 * the two methods share only the inherited repository manager.
 */
package vip.uptime.client.app.modules.user.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.user.api.UserApi;
import vip.uptime.c.app.modules.user.contract.PasswordResetContract;
import vip.uptime.c.app.modules.user.entity.qo.ResetpwdQo;
import vip.uptime.c.app.modules.user.entity.qo.SmsQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class UpdatePwdModel extends BaseModel  implements PasswordResetContract.PasswordResetModel {


    @Inject
    public UpdatePwdModel(IRepositoryManager repositoryManager) {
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
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class).editPassword(resetpwdQo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
