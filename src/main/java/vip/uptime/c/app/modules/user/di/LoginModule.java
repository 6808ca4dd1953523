/*
 * Stores the login view given at construction and returns it on request, while provideModel passes
 * its LoginModel argument back as the LoginModel2 contract type.
 */
package vip.uptime.c.app.modules.user.di;

import vip.uptime.c.app.modules.user.contract.LoginContract;
import vip.uptime.client.app.modules.user.model.LoginModel;
import vip.uptime.core.di.scope.ActivityScope;

public class LoginModule {
    private LoginContract.LoginView view;

    public LoginModule(LoginContract.LoginView view) {
        this.view = view;
    }

    @ActivityScope
    LoginContract.LoginView getView() {
        return view;
    }

    /**
     * 需要把接口和实现类绑定起来,并指定生命周期
     */
    @ActivityScope
    LoginContract.LoginModel2 provideModel(LoginModel model) {
        return model;
    }
}
