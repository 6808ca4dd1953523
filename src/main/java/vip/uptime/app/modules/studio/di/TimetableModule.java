/*
 * Holds the TimetableMonthContract.View2 given at construction for provideComponent, and via
 * provideModel presents a TimetableModel as the TimetableMonthContract.Model.
 */
package vip.uptime.app.modules.studio.di;

import vip.uptime.c.app.modules.studio.contract.TimetableMonthContract;
import vip.uptime.c.app.modules.studio.model.TimetableModel;
import vip.uptime.core.di.scope.ActivityScope;

public class TimetableModule {
    private TimetableMonthContract.View2 component;

    public TimetableModule(TimetableMonthContract.View2 component) {
        this.component = component;
    }

    @ActivityScope
    TimetableMonthContract.View2 provideComponent() {
        return component;
    }

    @ActivityScope
    TimetableMonthContract.Model provideModel(TimetableModel model) {
        return model;
    }
}
