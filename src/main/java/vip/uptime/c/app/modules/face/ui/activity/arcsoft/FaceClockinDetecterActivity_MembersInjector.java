/*
 * Dagger members injector for FaceClockinDetecterActivity: injectMembers asks the stored Provider
 * for one RxPermissions and assigns it to the activity's permissions field through the static
 * injectRxPermissions helper.
 */
package vip.uptime.c.app.modules.face.ui.activity.arcsoft;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class FaceClockinDetecterActivity_MembersInjector implements MembersInjector<FaceClockinDetecterActivity> {
  private final Provider<RxPermissions> rxPermissionsProvider;

  public FaceClockinDetecterActivity_MembersInjector(Provider<RxPermissions> rxPermissionsProvider) {
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override
  public void injectMembers(FaceClockinDetecterActivity instance) {
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }

    public static void injectRxPermissions(FaceClockinDetecterActivity instance, RxPermissions rxPermissions) {
        instance.permissions = rxPermissions;
    }
}
