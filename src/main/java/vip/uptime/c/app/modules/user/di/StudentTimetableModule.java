/*
 * Binds the timetable screen: the view instance passed to the constructor and the injected
 * StudentTimetableListModel, both exposed under MyTaocanContract types.
 */
package vip.uptime.c.app.modules.user.di;

import dagger.Module;
import dagger.Provides;
import vip.uptime.c.app.modules.user.contract.MyTaocanContract;
import vip.uptime.client.app.modules.user.model.StudentTimetableListModel;

@Module
public class StudentTimetableModule {


    private MyTaocanContract.MyTaocanView view;

    /**
     * A null view is stored as is; the failure only shows up when
     * StudentTimetableViewFactory.get() rejects it.
     */
    public StudentTimetableModule(MyTaocanContract.MyTaocanView view) {
        this.view = view;
    }

    @Provides
    MyTaocanContract.MyTaocanView provideView() {
        return this.view;
    }

    @Provides
    MyTaocanContract.MyTaocanModel provideModel(StudentTimetableListModel model) {
        return model;
    }
}
