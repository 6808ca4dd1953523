/*
 * Loads a history list page by page and deletes single history entries. Each model call becomes an
 * RxJava stream that fetches on the io scheduler and reports to the view on the main thread. The
 * pageNo field is the only state shared between calls: a refresh resets it to 1, and a load-more
 * asks for the page after it. The new page number is kept only when the response succeeds. Both
 * methods show an unsuccessful response, or a null result, to the view as a message, using either
 * the response's own error text or a generic failure string.
 */
package vip.uptime.c.app.modules.home.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.PageQuery;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.home.contract.HistoryContract;
import vip.uptime.c.app.modules.home.entity.HistoryEntity;
import vip.uptime.c.app.modules.home.entity.qo.HistoryDelQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class HistoryPresenter extends BasePresenter<HistoryContract.Model, HistoryContract.View2>{

  /**
   * Page most recently loaded; starts at 1 and is reset to 1 on every refresh.
   */
  private int pageNo = 1;

  public HistoryPresenter(HistoryContract.Model model, HistoryContract.View2 rootView) {
    super(model, rootView);
  }

  /**
   * 加载历史记录列表
   * @param refresh 是否刷新 true=表示是刷新
   */
  public void loadHistory(boolean refresh) {
    if (refresh) {
      pageNo = 1;
    }
    // The counter only advances once the page has loaded, so a failed load-more asks for the same
    // page again next time.
    final int requestPage = refresh ? 1 : pageNo + 1;
    // Example: after pages 1 to 3 have loaded, pageNo is 3, so a load-more requests page 4; if
    // that fails, pageNo stays 3 and the next load-more asks for page 4 again.
    PageQuery query = new PageQuery();
    query.setPageNo(requestPage);
    // The second subscribeOn sits below doOnSubscribe, so the loading indicator is shown on the
    // main thread while the request itself still subscribes on io; doFinally then stops the
    // indicator after success, error or disposal.
    mModel.viewHistory(query).subscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> showLoading(disposable))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> hideLoading())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new BaseObserver(this) {
              @Override
              public void onNext(Object response) {
                handleHistory((PageData<HistoryEntity>) response);
              }

              public void handleHistory(PageData<HistoryEntity> response) {
                if (response.isSuccess()) {
                  // Only a successful response commits the page, and the view also receives the
                  // refresh flag along with the data.
                  pageNo = requestPage;
                  mRootView.showHistory(response,refresh);
                }  else {
                  mRootView.showMessage(response.getErrMsg());
                }
              }

              @Override
              protected void handleResult(ResultData result) {
                // A null result carries no server message, so the generic message_fail string is
                // shown instead.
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
  private void showLoading(Disposable disposable) throws Exception {
    mRootView.showLoading();
  }

  /**
   * 隐藏加载进度条
   */
  private void hideLoading() throws Exception {
    if (mRootView == null)
      return;
    mRootView.stopLoading();
  }

  /**
   * 删除
   */
  public void deleteHistory(String resourceId) {
    HistoryDelQo delQo = new HistoryDelQo();
    delQo.setObjectId(resourceId);
    // Unlike loadHistory, no indicator is shown when the delete starts and pageNo is left
    // untouched; on success the only call made is the view's hideLoading.
    mModel.deleteHistory(delQo).subscribeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new BaseObserver(this) {
              @Override
              public void onNext(Object response) {
                handleDelete((ResultData) response);
              }

              public void handleDelete(ResultData response) {
                if (response.isSuccess()) {
                  mRootView.hideLoading();
                } else {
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

}
