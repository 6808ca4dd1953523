/*
 * Drives paged loading of the studio list. It computes the page to request, fetches it through the
 * model on an io thread, and passes pages or error messages to the view on the main thread. The
 * pageNo field holds the last page that loaded successfully. It is written only on refresh or on a
 * successful response, so failed loads need no rollback. Each load ends by stopping the view's
 * loading indicator.
 */
package vip.uptime.app.modules.find.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.PageQuery;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.find.contract.StudioContract;
import vip.uptime.c.app.modules.find.entity.StudioEntity;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class StudioPresenter extends BasePresenter<StudioContract.Model, StudioContract.View2> {

    /**
     * Last page shown. With the starting value of 1, the first non-refresh call requests page 2.
     */
    private int pageNo = 1;

    public StudioPresenter(StudioContract.Model studioModel, StudioContract.View2 rootView) {
        super(studioModel, rootView);
    }

    /**
     * Refresh resets to page 1, otherwise the next page is requested. The counter only advances
     * once the next page has loaded successfully.
     */
    public void loadStudios(boolean isRefresh) {
        if (isRefresh) {
            // A refresh resets the counter up front, so a failed refresh still leaves it at 1.
            pageNo = 1;
        }
        // Kept as a final local so the observer can commit it later. For example, with pageNo at 2
        // a non-refresh call requests page 3, and pageNo becomes 3 only if that page succeeds.
        final int requestedPage = isRefresh ? 1 : pageNo + 1;


        PageQuery pageQuery = new PageQuery();
        pageQuery.setPageNo(requestedPage);

        // The io subscribeOn runs the request, and the later mainThread subscribeOn only affects
        // where doOnSubscribe runs. doFinally runs after completion, error or disposal, so loading
        // always stops.
        mModel.fetchStudios(pageQuery)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> finishLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<StudioEntity>>(this){

                    @Override
                    public void onNext(PageData<StudioEntity> studioEntityPageData) {
                        handlePage(studioEntityPageData);
                    }

                    public void handlePage(PageData<StudioEntity> pageData) {
                        if (pageData.isSuccess()) {
                            pageNo = requestedPage;
                            mRootView.showStudios(pageData);
                        } else {
                            // No counter change is needed here, because pageNo was never advanced
                            // for this request.
                            mRootView.showMessage(pageData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData resultData) {
                        // Uses the generic failure string when no result object arrives, and
                        // otherwise the server's error message.
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity3().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }
                });
    }

    private void finishLoading() throws Exception {
        if(mRootView == null){
            return;
        }

        mRootView.stopLoading();
    }

    private static void onSubscribe(Disposable sub)  throws Exception{
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
