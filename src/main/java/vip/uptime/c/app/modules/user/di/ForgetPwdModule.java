/*
 * Holds the reset-password view given to the constructor and hands it back, while provideModel
 * returns its ForgetPwdModel argument unchanged, typed as the ResetPwdModel contract.
 */
package vip.uptime.c.app.modules.user.di;

import vip.uptime.c.app.modules.user.contract.ResetPwdContract;
import vip.uptime.client.app.modules.user.model.ForgetPwdModel;
import vip.uptime.core.di.scope.ActivityScope;

public class ForgetPwdModule {
    private ResetPwdContract.ResetPwdView view;

    public ForgetPwdModule(ResetPwdContract.ResetPwdView view) {
        this.view = view;
    }

    @ActivityScope
    ResetPwdContract.ResetPwdView getView() {
        return view;
    }

    /**
     * 需要把接口和实现类绑定起来,并指定生命周期
     */
    @ActivityScope
    ResetPwdContract.ResetPwdModel provideModel(ForgetPwdModel model) {
        return model;
    }
}
