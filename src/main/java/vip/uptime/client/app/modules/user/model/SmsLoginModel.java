/*
 * Model for SMS login with two UserApi calls: sendSms requests a code for an SmsQo, and smsLogin
 * submits an SmsLoginQo and returns ResultData wrapping a UserEntity. Both invoke the API at call
 * time and unwrap the resulting Observable with an identity flatMap. The class keeps no record of
 * a sent code, so any ordering between the two is handled outside it.
 */
package vip.uptime.client.app.modules.user.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.user.api.UserApi;
import vip.uptime.c.app.modules.user.contract.SmsLoginContract;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.modules.user.entity.qo.SmsLoginQo;
import vip.uptime.c.app.modules.user.entity.qo.SmsQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class SmsLoginModel extends BaseModel implements SmsLoginContract.SmsLoginModel2 {


    @Inject
    public SmsLoginModel(IRepositoryManager repositoryManager) {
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
    public Observable<ResultData<UserEntity>> smsLogin(SmsLoginQo smsLoginQo) {
        // Here the Function is typed to return Observable instead of ObservableSource, which
        // flatMap accepts because Observable implements ObservableSource; the behavior matches the
        // other methods.
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class).smsLogin(smsLoginQo))
                .flatMap(new Function<Observable<ResultData<UserEntity>>, Observable<ResultData<UserEntity>>>() {
                    @Override
                    public Observable<ResultData<UserEntity>> apply(Observable<ResultData<UserEntity>> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }
}
