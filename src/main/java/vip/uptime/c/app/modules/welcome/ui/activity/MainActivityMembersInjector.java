/*
 * Assigns the injected MainPresenter by writing MainActivity's presenter field directly, so that
 * field must stay visible to this package.
 */
package vip.uptime.c.app.modules.welcome.ui.activity;

import a.b;

import vip.uptime.c.app.modules.welcome.presenter.MainPresenter;

public final class MainActivityMembersInjector implements b<MainActivity> {

  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }
}
