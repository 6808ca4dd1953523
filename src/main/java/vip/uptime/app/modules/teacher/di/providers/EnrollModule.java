/*
 * Binds EnrollContract's view and model under ActivityScope, returning the constructor's view and
 * the injected EnrollModel as the contract type.
 */
package vip.uptime.app.modules.teacher.di.providers;

import dagger.Module;
import dagger.Provides;
import vip.uptime.c.app.modules.teacher.contract.EnrollContract;
import vip.uptime.c.app.modules.teacher.model.EnrollModel;
import vip.uptime.core.di.scope.ActivityScope;

@Module
public class EnrollModule {

    /**
     * Only provideView reads this field, and only the constructor sets it.
     */
    private EnrollContract.EnrollView view;

    public EnrollModule(EnrollContract.EnrollView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    EnrollContract.EnrollView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    EnrollContract.EnrollModel provideModel(EnrollModel model) {
        return model;
    }

}
