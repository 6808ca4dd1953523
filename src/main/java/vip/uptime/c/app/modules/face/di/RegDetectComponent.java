/*
 * Activity-scoped injection entry point for RegDetectActivity and FaceRegDetecterActivity; each
 * inject call fills that activity's injected members.
 */
package vip.uptime.c.app.modules.face.di;

import vip.uptime.c.app.modules.face.ui.activity.arcsoft.FaceRegDetecterActivity;
import vip.uptime.c.app.modules.face.ui.activity.baidu.RegDetectActivity;
import vip.uptime.core.di.scope.ActivityScope;

@ActivityScope
public interface RegDetectComponent {

    void inject(RegDetectActivity activity);

    void inject(FaceRegDetecterActivity activity);
}
