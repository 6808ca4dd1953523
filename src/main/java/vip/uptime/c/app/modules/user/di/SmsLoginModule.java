/*
 * Stores the SMS-login view from the constructor and returns it, while provideModel returns its
 * SmsLoginModel argument typed as SmsLoginModel2.
 */
package vip.uptime.c.app.modules.user.di;

import vip.uptime.c.app.modules.user.contract.SmsLoginContract;
import vip.uptime.client.app.modules.user.model.SmsLoginModel;

public class SmsLoginModule {
    private SmsLoginContract.SmsLoginView view;

    public SmsLoginModule(SmsLoginContract.SmsLoginView view) {
        this.view = view;
    }

    SmsLoginContract.SmsLoginView getView() {
        return view;
    }

    /**
     * 需要把接口和实现类绑定
     */
    SmsLoginContract.SmsLoginModel2 provideModel(SmsLoginModel model) {
        return model;
    }
}
