/*
 * Binds the clock-in history view and model contracts under ActivityScope: the view is the
 * instance handed to the constructor, and the model is the injected ClockInHistoryModel returned
 * as its contract type.
 */
package vip.uptime.app.modules.teacher.di.providers;

import dagger.Module;
import dagger.Provides;
import vip.uptime.c.app.modules.teacher.contract.ClockInHistoryContract;
import vip.uptime.c.app.modules.teacher.model.ClockInHistoryModel;
import vip.uptime.core.di.scope.ActivityScope;

@Module
public class ClockInHistoryModule {

    /**
     * Kept for the module's lifetime and returned unchanged by provideView; a null stored here
     * shows up later as a NullPointerException from the view factory's check.
     */
    private ClockInHistoryContract.ClockInHistoryView view;

    public ClockInHistoryModule(ClockInHistoryContract.ClockInHistoryView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ClockInHistoryContract.ClockInHistoryView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    ClockInHistoryContract.ClockInHistoryModel provideModel(ClockInHistoryModel model) {
        return model;
    }

}
