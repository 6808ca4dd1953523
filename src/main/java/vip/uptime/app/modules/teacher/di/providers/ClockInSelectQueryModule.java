/*
 * Binds MobileClockInContract's view and model under FragmentScope: the view comes from the
 * constructor argument, and the model contract is met by an injected ClockInSelectQueryModel.
 */
package vip.uptime.app.modules.teacher.di.providers;

import dagger.Module;
import dagger.Provides;
import vip.uptime.c.app.modules.teacher.contract.MobileClockInContract;
import vip.uptime.c.app.modules.teacher.model.ClockInSelectQueryModel;
import vip.uptime.core.di.scope.FragmentScope;

@Module
public class ClockInSelectQueryModule {

    /**
     * provideView returns whatever is passed to the constructor as it is, null included.
     */
    private MobileClockInContract.MobileClockInView view;

    public ClockInSelectQueryModule(MobileClockInContract.MobileClockInView view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MobileClockInContract.MobileClockInView provideView() {
        return view;
    }

    @FragmentScope
    @Provides
    MobileClockInContract.MobileClockInModel provideModel(ClockInSelectQueryModel model) {
        return model;
    }
}
