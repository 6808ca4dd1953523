/*
 * Keeps the TimetableContract.View2 passed in for provideComponent and exposes a
 * TimetableListModel as the TimetableContract.Model, both under the fragment scope annotation.
 */
package vip.uptime.app.modules.studio.di;

import vip.uptime.c.app.modules.studio.contract.TimetableContract;
import vip.uptime.c.app.modules.studio.model.TimetableListModel;
import vip.uptime.core.di.scope.FragmentScope;

public class TimetableListModule {
    private TimetableContract.View2 component;

    public TimetableListModule(TimetableContract.View2 component) {
        this.component = component;
    }

    @FragmentScope
    TimetableContract.View2 provideComponent() {
        return component;
    }

    @FragmentScope
    TimetableContract.Model provideModel(TimetableListModel model) {
        return model;
    }
}
