/*
 * Holds the base view given at construction and returns it, while provideModel returns its
 * UserModel argument typed as BaseModel2. Both are marked FragmentScope.
 */
package vip.uptime.c.app.modules.user.di;

import vip.uptime.c.app.modules.user.contract.BaseContract;
import vip.uptime.client.app.modules.user.model.UserModel;
import vip.uptime.core.di.scope.FragmentScope;

public class UserModule {
    private BaseContract.BaseView view;

    public UserModule(BaseContract.BaseView view) {
        this.view = view;
    }

    @FragmentScope
    BaseContract.BaseView getView() {
        return view;
    }

    /**
     * 需要把接口和实现类绑定起来,并指定生命周期
     */
    @FragmentScope
    BaseContract.BaseModel2 provideModel(UserModel model) {
        return model;
    }
}
