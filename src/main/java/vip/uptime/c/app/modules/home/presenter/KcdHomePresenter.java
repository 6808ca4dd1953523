/*
 * Loads the Kcd home feed in pages, attaching the stored company id and office id, and asks for
 * the banner only on refresh. The pageNo field advances before a load-more request, and the
 * request captures that number as requestedPage. On a stream error or an unsuccessful response,
 * the counter is rolled back only if it still equals requestedPage. That way a refresh or another
 * load-more issued in the meantime keeps its own value.
 */
package vip.uptime.c.app.modules.home.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.home.contract.KcdHomeContract;
import vip.uptime.c.app.modules.home.entity.KcdHomeEntity;
import vip.uptime.c.app.modules.home.entity.qo.KcdHomeQo;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.core.di.scope.FragmentScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

@FragmentScope
public class KcdHomePresenter extends BasePresenter<KcdHomeContract.Model, KcdHomeContract.View2>{

  /**
   * Page most recently requested and not failed; 1 after a refresh.
   */
  private int pageNo = 1;

  public KcdHomePresenter(KcdHomeContract.Model model, KcdHomeContract.View2 rootView) {
    super(model, rootView);
  }

  /**
   * 加载首页信息
   * @param isLoading 是否展示加载框，一般切换tab（不刷新数据队都不需要加载框）
   * @param refresh 是刷新还是分布，true=刷新
   */
  public void loadKcdHome(boolean isLoading,boolean refresh) {
    if (refresh) {
      pageNo = 1;
    } else {
      // Advances before the request; a failed load-more rolls it back so the page is retried.
      pageNo= pageNo+1;
    }
    KcdHomeQo kcdHomeQo = new KcdHomeQo();
    kcdHomeQo.setPageNo(pageNo);
    // Snapshot of the page this request asks for; the rollback checks compare against it rather
    // than against the live field.
    final int requestedPage = pageNo;
    kcdHomeQo.setNeedBanner(refresh?"1":"0");

    //获取用户的companyId
    String companyId = DataHelper.getStringSF(mRootView.getActivity4(), "COMPANY_ID");
    if(companyId != null){
      kcdHomeQo.setCompanyId(companyId);
    }
    //获取officeId
    UserEntity.UserOfficeListBean officeBean=(UserEntity.UserOfficeListBean) DataHelper.getDeviceData(mRootView.getActivity4(), "OFFICE_BEAN");
    // The office id comes from the device data saved under OFFICE_BEAN; with no saved bean, the
    // query goes out without one.
    if(officeBean!=null){
      kcdHomeQo.setOfficeId(officeBean.getOfficeId());
    }

    mModel.loadKcdHome(kcdHomeQo).subscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> showLoading(isLoading,disposable)).subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(throwable -> {
              // Example: a load-more sets pageNo to 3, then a refresh resets it to 1 before the
              // first request fails; 1 is not 3, so the refresh's page is kept instead of being
              // set to 2.
              if (!refresh && pageNo == requestedPage) pageNo = requestedPage - 1;
            })
            .doFinally(() -> hideLoading())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new BaseObserver(this) {
              @Override
              public void onNext(Object response) {
                handleKcdHome((ResultData<KcdHomeEntity>) response);
              }

              public void handleKcdHome(ResultData<KcdHomeEntity> response) {
                if (response.isSuccess()) {
                  mRootView.showKcdHome(refresh,response);
                }  else {
                  // Same guarded rollback, for a response that arrives but reports failure.
                  if (!refresh && pageNo == requestedPage) pageNo = requestedPage - 1;
                  mRootView.showMessage(response.getErrMsg());
                }
              }

              @Override
              protected void handleResult(ResultData result) {
                if (result == null) {
                  mRootView.showMessage(mRootView.getActivity4().getResources().getString(R.string.message_fail));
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
    // The indicator appears only when isLoading is true, but hideLoading stops it after every
    // request.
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
