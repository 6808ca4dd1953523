/*
 * Contract for SMS code login: the model sends a code through sendSms and logs in with smsLogin,
 * whose reply carries a UserEntity. The view is told through onLoginSuccess.
 */
package vip.uptime.c.app.modules.user.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.modules.user.entity.qo.SmsLoginQo;
import vip.uptime.c.app.modules.user.entity.qo.SmsQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface SmsLoginContract {
    interface SmsLoginModel2 extends IModel {
        Observable<ResultData<UserEntity>> smsLogin(SmsLoginQo qo);

        /**
         * Untyped, unlike smsLogin.
         */
        Observable sendSms(SmsQo qo);
    }

    interface SmsLoginView extends IView {
        Activity getActivity();

        void onLoginSuccess();
    }
}
