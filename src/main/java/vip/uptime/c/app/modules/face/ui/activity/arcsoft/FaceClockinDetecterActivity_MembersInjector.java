package vip.uptime.c.app.modules.face.ui.activity.arcsoft;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class FaceClockinDetecterActivity_MembersInjector implements a.b<FaceClockinDetecterActivity> {
    /**
     * Writes the field directly, so permissions must stay non-private in this package.
     */
    public static void injectRxPermissions(FaceClockinDetecterActivity instance, RxPermissions rxPermissions) {
        instance.permissions = rxPermissions;
    }
}
