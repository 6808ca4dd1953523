/*
 * Binds EnrollDetailContract's view and model plus an RxPermissions object, all under
 * ActivityScope. The view passed to the constructor is also where RxPermissions gets its Activity,
 * so the permissions binding depends on that view being set.
 */
package vip.uptime.app.modules.teacher.di.providers;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;
import vip.uptime.c.app.modules.teacher.contract.EnrollDetailContract;
import vip.uptime.c.app.modules.teacher.model.EnrollStudentDetailsModel;
import vip.uptime.core.di.scope.ActivityScope;

@Module
public class EnrollStudentDetailsModule {

    /**
     * Read by provideView directly and, through getActivity(), by provideRxPermissions.
     */
    private EnrollDetailContract.EnrollDetailView view;

    public EnrollStudentDetailsModule(EnrollDetailContract.EnrollDetailView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    EnrollDetailContract.EnrollDetailView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions() {
        // view.getActivity() is called when this binding is requested, not when the module is
        // built, so a null view throws NullPointerException here at that point.
        return new RxPermissions(view.getActivity());
    }

    @ActivityScope
    @Provides
    EnrollDetailContract.EnrollDetailModel provideModel(EnrollStudentDetailsModel model) {
        return model;
    }
}
