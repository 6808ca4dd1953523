package vip.uptime.c.app.modules.face.ui.activity.arcsoft;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class FaceRegDetecterActivity_MembersInjector implements a.b<FaceRegDetecterActivity> {

    /**
     * Writes the field directly, so rxPermissions must stay non-private in this package.
     */
    public static void injectRxPermissions(FaceRegDetecterActivity instance, RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }
}
