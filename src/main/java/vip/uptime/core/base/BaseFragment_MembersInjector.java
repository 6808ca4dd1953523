package vip.uptime.core.base;

import vip.uptime.core.mvp.BasePresenter;

/**
 * Sets the presenter that the screens' components inject into a fragment.
 */
public final class BaseFragment_MembersInjector {

  private BaseFragment_MembersInjector() {
  }

  public static <P extends BasePresenter> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
