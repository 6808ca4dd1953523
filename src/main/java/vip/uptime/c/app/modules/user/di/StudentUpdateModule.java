/*
 * Binds the user-update screen's view, fixed at construction, and exposes the injected
 * StudentUpdateModel under the UpdateUserModel contract type.
 */
package vip.uptime.c.app.modules.user.di;

import dagger.Module;
import dagger.Provides;
import vip.uptime.c.app.modules.user.contract.UpdateUserContract;
import vip.uptime.client.app.modules.user.model.StudentUpdateModel;

@Module
public class StudentUpdateModule {


    private UpdateUserContract.UpdateUserView view;

    public StudentUpdateModule(UpdateUserContract.UpdateUserView view) {
        this.view = view;
    }

    @Provides
    UpdateUserContract.UpdateUserView provideView() {
        return this.view;
    }

    @Provides
    UpdateUserContract.UpdateUserModel provideModel(StudentUpdateModel model) {
        return model;
    }
}
