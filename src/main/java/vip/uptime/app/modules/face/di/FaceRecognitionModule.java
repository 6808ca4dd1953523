/*
 * Holds the face-recognition screen's view and exposes three activity-scoped bindings to the
 * dependency graph: the view itself, an RxPermissions built on its activity, and the model.
 */
package vip.uptime.app.modules.face.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;
import vip.uptime.c.app.modules.face.contract.FaceContract;
import vip.uptime.app.modules.face.model.FaceRecognitionModel;
import vip.uptime.core.di.scope.ActivityScope;

@Module
public class FaceRecognitionModule {

    /**
     * Set once in the constructor and read by every provider below.
     */
    private FaceContract.View2 view;

    public FaceRecognitionModule(FaceContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FaceContract.View2 provideView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    RxPermissions providePermissions(){
        // Calls view.getActivity() at provision time, so the view must return its activity by the
        // time this binding is first requested.
        return new RxPermissions(view.getActivity());
    }

    @ActivityScope
    @Provides
    FaceContract.Model provideModel(FaceRecognitionModel model){
        return model;
    }
}
