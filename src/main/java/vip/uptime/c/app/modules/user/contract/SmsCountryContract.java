/*
 * Contract for loading SMS country entries: the model takes no arguments and returns a PageData of
 * SmsCountryEntity, which the view shows through showSmsCountries.
 */
package vip.uptime.c.app.modules.user.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.user.entity.SmsCountryEntity;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface SmsCountryContract {
    interface SmsCountryModel2 extends IModel{
        Observable<PageData<SmsCountryEntity>> getSmsCountries();
    }

    interface SmsCountryView extends IView{
        void showSmsCountries(PageData<SmsCountryEntity> t);

        Activity getActivity();
    }
}
