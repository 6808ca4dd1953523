/*
 * Model for the SMS country list: getSmsCountries calls UserApi.getSmsCountry, which takes no
 * arguments, and returns its PageData of SmsCountryEntity groups through an identity flatMap.
 */
package vip.uptime.client.app.modules.user.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.user.api.UserApi;
import vip.uptime.c.app.modules.user.contract.SmsCountryContract;
import vip.uptime.c.app.modules.user.entity.SmsCountryEntity;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class SmsCountryModel extends BaseModel implements SmsCountryContract.SmsCountryModel2 {

    @Inject
    public SmsCountryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<PageData<SmsCountryEntity>> getSmsCountries() {
        // Each invocation looks up UserApi and calls getSmsCountry again, and nothing is cached
        // here, so repeated calls yield separate request Observables. The flatMap merely unwraps
        // the single inner Observable from just(...), leaving items and errors unchanged.
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class).getSmsCountry())
                .flatMap(new Function<Observable<PageData<SmsCountryEntity>>, ObservableSource<PageData<SmsCountryEntity>>>() {
                    @Override
                    public ObservableSource<PageData<SmsCountryEntity>> apply(Observable<PageData<SmsCountryEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
