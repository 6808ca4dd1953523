/*
 * Assigns the injected MainPresenter by writing MainActivity's presenter field directly, so that
 * field must stay visible to this package.
 */
package vip.uptime.c.app.modules.welcome.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import vip.uptime.c.app.modules.welcome.presenter.MainPresenter;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  public MainActivityMembersInjector(Provider<MainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }
}
