/*
 * Contract for resetting a password by SMS. The model sends the code, checks it and edits the
 * password, each returning a raw Observable. The view is told through onSmsSent and
 * onPasswordReset.
 */
package vip.uptime.c.app.modules.user.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.modules.user.entity.qo.ResetpwdQo;
import vip.uptime.c.app.modules.user.entity.qo.SmsQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface ResetPwdContract {

    interface ResetPwdModel extends IModel{
        Observable checkSmsCode(ResetpwdQo qo);

        Observable sendSms(SmsQo qo);

        Observable editPassword(ResetpwdQo qo);
    }

    interface ResetPwdView extends IView{
        Activity getActivity();

        void onSmsSent();


        void onPasswordReset();
    }
}
