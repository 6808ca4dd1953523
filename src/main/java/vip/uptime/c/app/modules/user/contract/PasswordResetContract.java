package vip.uptime.c.app.modules.user.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.modules.user.entity.qo.ResetpwdQo;
import vip.uptime.c.app.modules.user.entity.qo.SmsQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/**
 * Contract for the password reset flow with an SMS code.
 */
public interface PasswordResetContract {
    interface PasswordResetModel extends IModel {
        Observable editPassword(ResetpwdQo qo);

        Observable sendSms(SmsQo qo);
    }

    interface PasswordResetView extends IView{
        Activity getActivity();


        /**
         * Called once the password has been changed.
         */
        void onPasswordReset();
    }
}
