/*
 * Fragment-scoped presenter that passes the base model and view to BasePresenter and adds no
 * behaviour of its own.
 */
package vip.uptime.app.modules.user.presenter;

import vip.uptime.c.app.modules.user.contract.BaseContract;
import vip.uptime.core.di.scope.FragmentScope;
import vip.uptime.core.mvp.BasePresenter;

/**
 * UserPresenter
 */
@FragmentScope
public class UserPresenter extends BasePresenter<BaseContract.BaseModel2, BaseContract.BaseView> {
    public UserPresenter(BaseContract.BaseModel2 model, BaseContract.BaseView rootView) {

        super(model, rootView);
    }

    /**
     * Only delegates to BasePresenter's teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
