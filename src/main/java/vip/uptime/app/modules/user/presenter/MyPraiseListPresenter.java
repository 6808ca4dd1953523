/*
 * Loads the current user's praise list one page at a time and passes each page to the view. The
 * model call runs on an IO thread, and results are delivered on the main thread. A page counter is
 * kept across calls: a refresh resets it to 1, and any other call advances it. Each failure path
 * rolls the counter back, so the next load-more asks for the same page again. The request is bound
 * to the view's lifecycle, and the loading indicator is stopped once the stream ends, however it
 * ends.
 */
package vip.uptime.app.modules.user.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.PageQuery;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.user.contract.MyPraiseContract.MyPraiseModel;
import vip.uptime.c.app.modules.user.contract.MyPraiseContract.MyPraiseView;
import vip.uptime.c.app.modules.user.entity.MyPraiseListEntity;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class MyPraiseListPresenter extends BasePresenter<MyPraiseModel, MyPraiseView> {

    public MyPraiseListPresenter(MyPraiseModel model, MyPraiseView rootView) {
        super(model, rootView);
    }

    /**
     * Holds the last page number requested. Every call shares it and the observer callbacks read
     * it, so it may have moved on by the time a response arrives.
     */
    private int pageNo = 1;
    public void loadPraiseList(boolean showLoading,boolean refresh) {
        // a refresh starts again at the first page, otherwise the next page is requested
        if (refresh) {
            pageNo = 1;
        } else {
            pageNo += 1;
        }
        // Captures this call's page so that a late failure can tell whether a newer request has
        // already changed pageNo. Example: pageNo is 2 and a load-more makes it 3. If that load
        // fails while pageNo is still 3, it goes back to 2, and the next load-more asks for 3
        // again.
        final int requestedPage = pageNo;
        PageQuery pageQuery = new PageQuery();
        pageQuery.setPageNo(pageNo);
        // The first subscribeOn decides where the model call runs (IO). The later
        // subscribeOn(mainThread) makes doOnSubscribe run on the main thread, where the view can
        // be touched.
        mModel.getPraises(pageQuery)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingIfNeeded(showLoading,disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handlePage((PageData) o);
                    }

                    public void handlePage(PageData<MyPraiseListEntity> data) {
                        if (data.isSuccess()) {
                            mRootView.showPraises(refresh, data);
                        }else{
                            // A failed page rolls the counter back only for load-more calls whose
                            // page is still the latest, so a newer request's number is not
                            // overwritten.
                            if (!refresh && pageNo == requestedPage) pageNo = requestedPage - 1;
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }
                    @Override
                    protected void handleResult(ResultData result) {
                        // The same rollback applies when the base observer reports a failed
                        // result. A null result has no message of its own, so the generic failure
                        // string is shown.
                        if (!refresh && pageNo == requestedPage) pageNo = requestedPage - 1;
                        if (result == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }
                    @Override
                    protected void handleError(Throwable e) {
                        // Transport errors also roll the page back before the network error is
                        // shown.
                        if (!refresh && pageNo == requestedPage) pageNo = requestedPage - 1;
                        showNetworkError(mRootView.getActivity());
                    }
                });

    }
    /**
     * Only the flag decides whether the indicator appears; the disposable is there to fit the
     * doOnSubscribe consumer. hideLoading still calls stopLoading either way.
     */
    private void showLoadingIfNeeded(boolean showLoading, Disposable disposable) throws Exception {
        if(showLoading) {
            mRootView.showLoading();
        }
    }
    private void hideLoading() throws Exception {
        // The view may already be detached when doFinally runs, so stopping the indicator is
        // skipped then.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
