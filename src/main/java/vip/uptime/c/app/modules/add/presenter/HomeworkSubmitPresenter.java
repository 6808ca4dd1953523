/*
 * An activity-scoped presenter with no model or view types and no behavior beyond the base
 * cleanup.
 */
package vip.uptime.c.app.modules.add.presenter;

import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;

@ActivityScope
public class HomeworkSubmitPresenter extends BasePresenter<Object, Object> {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
