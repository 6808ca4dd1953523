/*
 * Dagger members injector that gives EnrollStudentListActivity a new RxPermissions built around
 * the activity itself; injectPermissions only assigns the field, so it can be called with a ready
 * instance.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

public final class EnrollStudentListPermissionsInjector
    implements MembersInjector<EnrollStudentListActivity> {

  @Override
  public void injectMembers(EnrollStudentListActivity instance) {
    injectPermissions(instance, new RxPermissions(instance));
  }

  public static void injectPermissions(EnrollStudentListActivity instance, RxPermissions permissions) {
    instance.rxPermissions = permissions;
  }
}
