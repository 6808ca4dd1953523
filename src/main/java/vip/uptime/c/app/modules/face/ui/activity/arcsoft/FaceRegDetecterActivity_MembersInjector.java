/*
 * Dagger members injector for FaceRegDetecterActivity: injectMembers asks the stored Provider for
 * one RxPermissions and writes it into the activity's rxPermissions field, which initView hands to
 * PermissionUtils.launchCamera.
 */
package vip.uptime.c.app.modules.face.ui.activity.arcsoft;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class FaceRegDetecterActivity_MembersInjector implements MembersInjector<FaceRegDetecterActivity> {
  private final Provider<RxPermissions> rxPermissionsProvider;

  public FaceRegDetecterActivity_MembersInjector(Provider<RxPermissions> rxPermissionsProvider) {
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override
  public void injectMembers(FaceRegDetecterActivity instance) {
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }


    public static void injectRxPermissions(FaceRegDetecterActivity instance, RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }
}
