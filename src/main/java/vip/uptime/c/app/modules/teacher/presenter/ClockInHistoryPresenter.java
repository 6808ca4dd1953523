/*
 * Loads paged clock-in history for the stored company id and sends each page to the view's
 * showHistory with the refresh flag. pageNo is reset or advanced before each request and replaced
 * by the server's page number on success. A failed load-more steps it back, whether the failure
 * arrives as a response or as a stream error. Stream errors are then shown as a network error. The
 * call runs on io and reports on the main thread, bound to the view's lifecycle.
 */
package vip.uptime.c.app.modules.teacher.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.teacher.contract.ClockInHistoryContract;
import vip.uptime.c.app.modules.teacher.entity.ClockInHistoryEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.ClockInHistoryQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class ClockInHistoryPresenter extends BasePresenter<ClockInHistoryContract.ClockInHistoryModel, ClockInHistoryContract.ClockInHistoryView> {


    /**
     * Current page; 1 after a refresh, incremented by load-more and then replaced by the page in
     * each successful response.
     */
    private int pageNo = 1;

    public ClockInHistoryPresenter(ClockInHistoryContract.ClockInHistoryModel model, ClockInHistoryContract.ClockInHistoryView view) {
        super(model, view);
    }

    /**
     * Example: with pageNo at 4, a load-more asks for page 5. If that succeeds, the counter takes
     * the page the server reports.
     */
    public void loadHistory(boolean isRefresh) {
        ClockInHistoryQo clockInHistoryQo = new ClockInHistoryQo();
        // With no stored company id the query carries only the page number.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if(companyId != null){
            clockInHistoryQo.setCompanyId(companyId);
        }
        if(isRefresh){
            pageNo = 1;
        }else{
            pageNo = pageNo + 1;
        }
        clockInHistoryQo.setPageNo(pageNo);

        mModel.loadHistory(clockInHistoryQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    if (!isRefresh) pageNo -= 1;
                })
                .doFinally(() -> {
                    stopLoadingView();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<ClockInHistoryEntity>>(this) {
                    @Override
                    public void onNext(PageData<ClockInHistoryEntity> data) {
                        handlePage(data);
                    }

                    public void handlePage(PageData<ClockInHistoryEntity> data) {
                        // Only a successful page moves the counter to the server's value; a
                        // failed load-more steps it back.
                        if (data.isSuccess()) {
                            pageNo = data.getPage();
                            // Passing the refresh flag tells the view whether this page starts the
                            // list again or follows it.
                            mRootView.showHistory(data, isRefresh);
                        } else {
                            if (!isRefresh) pageNo -= 1;
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData data) {
                        // A null result shows the generic failure string; otherwise its error
                        // message is shown.
                        if (data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }


                    @Override
                    protected void handleError(Throwable e) {
                        // Every throwable is shown as a network error once doOnError has already
                        // adjusted the counter.
                        showNetworkError(mRootView.getActivity());
                    }
                });
    }

    /**
     * The indicator is shown for refresh and load-more alike.
     */
    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void stopLoadingView() throws Exception {
        // doFinally may run after the view reference is cleared, so a null view is skipped.
        if(mRootView == null){
            return;
        }
        mRootView.stopLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
