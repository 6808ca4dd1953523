/*
 * Holds the password-reset view given to the constructor and hands it back, while provideModel
 * returns its UpdatePwdModel argument unchanged, typed as the PasswordResetModel contract.
 */
package vip.uptime.c.app.modules.user.di;

import vip.uptime.c.app.modules.user.contract.PasswordResetContract;
import vip.uptime.client.app.modules.user.model.UpdatePwdModel;
import vip.uptime.core.di.scope.ActivityScope;

public class UpdatePwdModule {
    private PasswordResetContract.PasswordResetView view;

    public UpdatePwdModule(PasswordResetContract.PasswordResetView view) {
        this.view = view;
    }

    @ActivityScope
    PasswordResetContract.PasswordResetView getView() {
        return view;
    }

    /**
     * 需要把接口和实现类绑定起来,并指定生命周期
     */
    @ActivityScope
    PasswordResetContract.PasswordResetModel provideModel(UpdatePwdModel model) {
        return model;
    }
}
