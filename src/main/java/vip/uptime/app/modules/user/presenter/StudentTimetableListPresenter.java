/*
 * Loads the MyTaocan list for the company stored under COMPANY_ID and passes it to the view, or
 * shows the page's error text on failure. The company id is read before the request and set on the
 * query only when present. The model call runs on IO, and the result is handled on the main
 * thread, bound to the view's lifecycle. Showing the indicator at the start is optional. It is
 * stopped inside the result handlers and again in doFinally, so stopLoading can be called twice
 * for one request.
 */
package vip.uptime.app.modules.user.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.user.contract.MyTaocanContract.MyTaocanModel;
import vip.uptime.c.app.modules.user.contract.MyTaocanContract.MyTaocanView;
import vip.uptime.c.app.modules.user.entity.MyTaocanListEntity;
import vip.uptime.c.app.modules.user.entity.qo.MyTaocanListQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class StudentTimetableListPresenter extends BasePresenter<MyTaocanModel, MyTaocanView> {

    public StudentTimetableListPresenter(MyTaocanModel model, MyTaocanView rootView) {
        super(model, rootView);
    }

    /**
     * showLoading only controls the indicator at subscribe time. No page number is set on the
     * query.
     */
    public void loadTimetableList(boolean showLoading) {

        MyTaocanListQo qo = new MyTaocanListQo();
        // Reads the stored COMPANY_ID value. When it is null, the field stays unset and the query
        // is sent without a company.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if(companyId != null) {
            qo.setCompanyId(companyId);
        }

        mModel.getMyTaocanList(qo)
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

                    public void handlePage(PageData<MyTaocanListEntity> data) {
                        // Stops the indicator as soon as a response arrives, ahead of doFinally
                        // stopping it again.
                        mRootView.stopLoading();
                        if (data.isSuccess()) {
                            mRootView.showTaocanList(data);
                        }else{
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }
                    @Override
                    protected void handleResult(ResultData result) {
                        // The indicator is also stopped on the failure path. A null result falls
                        // back to the generic failure string.
                        mRootView.stopLoading();
                        if (result == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }
                });

    }
    /**
     * Only the flag decides; the disposable is there to match the doOnSubscribe consumer.
     */
    private void showLoadingIfNeeded(boolean showLoading,Disposable disposable) throws Exception {
        if(showLoading) {
            mRootView.showLoading();
        }
    }
    private void hideLoading() throws Exception {
        // Skips the stop when the view is already gone by the time the stream ends.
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
