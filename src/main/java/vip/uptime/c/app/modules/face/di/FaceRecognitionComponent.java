/*
 * Activity-scoped injection entry point for FaceRecognitionActivity and
 * FaceClockinDetecterActivity; inject fills each activity's injected members.
 */
package vip.uptime.c.app.modules.face.di;

import vip.uptime.c.app.modules.face.ui.activity.arcsoft.FaceClockinDetecterActivity;
import vip.uptime.c.app.modules.face.ui.activity.baidu.FaceRecognitionActivity;
import vip.uptime.core.di.scope.ActivityScope;

@ActivityScope
public interface FaceRecognitionComponent {

    void inject(FaceRecognitionActivity activity);

    void inject(FaceClockinDetecterActivity activity);
}
