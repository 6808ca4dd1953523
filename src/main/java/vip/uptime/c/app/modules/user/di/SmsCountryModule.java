/*
 * Holds the country-selection view given at construction and returns it, while provideModel passes
 * its SmsCountryModel argument back unchanged as SmsCountryModel2.
 */
package vip.uptime.c.app.modules.user.di;

import vip.uptime.c.app.modules.user.contract.SmsCountryContract;
import vip.uptime.client.app.modules.user.model.SmsCountryModel;
import vip.uptime.core.di.scope.ActivityScope;

public class SmsCountryModule {
    private SmsCountryContract.SmsCountryView view;

    public SmsCountryModule(SmsCountryContract.SmsCountryView view) {
        this.view = view;
    }

    @ActivityScope
    SmsCountryContract.SmsCountryView getView() {
        return view;
    }

    /**
     * 需要把接口和实现类绑定起来,并指定生命周期
     */
    @ActivityScope
    SmsCountryContract.SmsCountryModel2 provideModel(SmsCountryModel model) {
        return model;
    }
}
