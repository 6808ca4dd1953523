/*
 * Loads the home feed for an office in pages, optionally filtered by a video keyword. Each load is
 * either a refresh from page 1 or the next page after the last one. The pageNo field is bumped
 * before a load-more request goes out and stepped back when that request errors or returns an
 * unsuccessful response, so a failed page is asked for again next time. A refresh also asks for
 * the banner, and the company id read through DataHelper under COMPANY_ID is attached when
 * present.
 */
package vip.uptime.c.app.modules.home.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.home.contract.HomeContract;
import vip.uptime.c.app.modules.home.entity.HomeEntity;
import vip.uptime.c.app.modules.home.entity.qo.HomeQo;
import vip.uptime.core.di.scope.FragmentScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

/**
 * @Description: 首页的presenter
 */
@FragmentScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View2>{

  private int pageNo = 1;

  public HomePresenter(HomeContract.Model model, HomeContract.View2 rootView) {
    super(model, rootView);
  }

  /**
   * 加载首页信息
   * @param isLoading 是否展示加载框，一般切换tab（不刷新数据队都不需要加载框）
   * @param refresh 是刷新还是分布，true=刷新
   */
  public void loadHome(boolean isLoading,boolean refresh,String officeId) {
    // Same as the keyword variant with a null keyword, so no video keyword is sent.
    loadHomeWithKeyword(isLoading, refresh, officeId, null);
  }

  /**
   * 加载首页信息（支持搜索）
   */
  public void loadHomeWithKeyword(boolean isLoading,boolean refresh,String officeId, String keyword) {
    if (refresh) {
      pageNo = 1;
    } else {
      // The counter is moved back if this load-more fails.
      pageNo= pageNo+1;
    }
    // Example: with pageNo at 2 and refresh false, this requests page 3; an error or an
    // unsuccessful response puts pageNo back to 2.
    HomeQo homeQo = new HomeQo();
    homeQo.setPageNo(pageNo);
    homeQo.setOfficeId(officeId);
    // The banner flag is "1" only on refresh and "0" for every load-more.
    homeQo.setNeedBanner(refresh?"1":"0");
    homeQo.setVideoKeyword(keyword);

    //获取用户的companyId
    String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
    if(companyId != null){
      homeQo.setCompanyId(companyId);
    }

    // isLoading only decides whether the indicator is shown; doFinally calls stopLoading in every
    // case, as long as a view is attached.
    mModel.loadHome(homeQo).subscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> showLoading(isLoading,disposable)).subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(throwable -> {
              if (!refresh) {
                pageNo = pageNo - 1;
              }
            })
            .doFinally(() -> hideLoading())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new BaseObserver(this) {
              @Override
              public void onNext(Object response) {
                handleHome((ResultData<HomeEntity>) response);
              }

              public void handleHome(ResultData<HomeEntity> response) {
                if (response.isSuccess()) {
                  mRootView.showHome(refresh,response);
                }  else {
                  // An unsuccessful response reaches onNext rather than doOnError, so it needs its
                  // own rollback of the load-more page.
                  if (!refresh) {
                    pageNo = pageNo - 1;
                  }
                  mRootView.showMessage(response.getErrMsg());
                }
              }

              @Override
              protected void handleResult(ResultData result) {
                if (result == null) {
                  mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                } else {
                  mRootView.showMessage(result.getErrMsg());
                }
              }
            });
  }


  /**
   * 显示加载进度条
   */
  private void showLoading(boolean isLoading,Disposable disposable) throws Exception {
    if (isLoading) {
      mRootView.showLoading();
    }
  }

  /**
   * 隐藏加载进度条
   */
  private void hideLoading() throws Exception {
    if (mRootView == null)
      return;
    mRootView.stopLoading();
  }

}
