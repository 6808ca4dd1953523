package vip.uptime.core.base;

import vip.uptime.core.mvp.BasePresenter;

/**
 * Sets the presenter that the screens' components inject into a toolbar activity.
 */
public final class BaseToolbarActivity_MembersInjector {

  private BaseToolbarActivity_MembersInjector() {
  }

  public static <P extends BasePresenter> void injectMPresenter(BaseToolbarActivity<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
