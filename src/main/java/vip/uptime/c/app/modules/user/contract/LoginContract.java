/*
 * Password login contract: the model turns a LoginUserQo into an Observable, and the view is told
 * through onLoginSuccess.
 */
package vip.uptime.c.app.modules.user.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.modules.user.entity.qo.LoginUserQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface LoginContract {
    interface LoginModel2 extends IModel {
        /**
         * Raw Observable, so emitted items arrive untyped.
         */
        Observable login(LoginUserQo qo);
    }

    interface LoginView extends IView {
        Activity getActivity();


        void onLoginSuccess();
    }
}
