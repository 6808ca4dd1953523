package vip.uptime.app.modules.teacher.di.providers;

import dagger.Module;
import dagger.Provides;
import vip.uptime.c.app.modules.teacher.contract.ClockInTodayContract;
import vip.uptime.c.app.modules.teacher.model.ClockInTodayModel;
import vip.uptime.core.di.scope.ActivityScope;

/**
 * Binds today's clock-in view and model for one activity; the view is fixed when the module is
 * constructed.
 */
@Module
public class ClockInTodayModule {

    private ClockInTodayContract.ClockInTodayView view;

    public ClockInTodayModule(ClockInTodayContract.ClockInTodayView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ClockInTodayContract.ClockInTodayView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    ClockInTodayContract.ClockInTodayModel provideModel(ClockInTodayModel model) {
        return model;
    }

}
