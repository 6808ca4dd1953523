/*
 * Keeps the timetable view given at construction and returns it, while provideModel returns its
 * TeacherUserModel argument as the TimetableModel2 contract type.
 */
package vip.uptime.c.app.modules.user.di;

import vip.uptime.c.app.modules.user.contract.TimetableContract;
import vip.uptime.client.app.modules.user.model.TeacherUserModel;

public class TeacherUserModule {
    private TimetableContract.TimetableView view;

    public TeacherUserModule(TimetableContract.TimetableView view) {
        this.view = view;
    }

    TimetableContract.TimetableView getView() {
        return view;
    }

    /**
     * 需要把接口和实现类绑定
     */
    TimetableContract.TimetableModel2 provideModel(TeacherUserModel model) {
        return model;
    }
}
