/*
 * Binds ClockInContract's view and model under FragmentScope: provideView returns the view given
 * at construction, and provideModel exposes an injected ClockInSelectClassModel as ClockInModel.
 */
package vip.uptime.app.modules.teacher.di.providers;

import dagger.Module;
import dagger.Provides;
import vip.uptime.c.app.modules.teacher.contract.ClockInContract;
import vip.uptime.c.app.modules.teacher.model.ClockInSelectClassModel;
import vip.uptime.core.di.scope.FragmentScope;

@Module
public class ClockInSelectClassModule {

    /**
     * Set once by the constructor and never reassigned in this class, so provideView always
     * returns that same reference.
     */
    private ClockInContract.ClockInView view;

    public ClockInSelectClassModule(ClockInContract.ClockInView view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ClockInContract.ClockInView provideView() {
        return view;
    }

    @FragmentScope
    @Provides
    ClockInContract.ClockInModel provideModel(ClockInSelectClassModel model) {
        return model;
    }
}
