/*
 * Dagger members injector that builds a new RxPermissions around EnrollStudentDetailsActivity and
 * stores it in its permissions field; injectPermissions only assigns, so it also accepts a ready
 * instance.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

public final class EnrollStudentDetailsPermissionsInjector
    implements MembersInjector<EnrollStudentDetailsActivity> {

  @Override
  public void injectMembers(EnrollStudentDetailsActivity instance) {
    injectPermissions(instance, new RxPermissions(instance));
  }

  public static void injectPermissions(EnrollStudentDetailsActivity instance,
      RxPermissions permissions) {
    instance.permissions = permissions;
  }
}
