/*
 * Loads the leave-application list for the company saved in shared preferences and renders it.
 * loadList builds a page query and runs the model call on the io scheduler, with a loading
 * indicator shown on the main thread. The indicator is stopped however the stream ends. A
 * successful result goes to the view whole and an unsuccessful one shows its error message; null
 * results and transport failures show generic failure text.
 */
package vip.uptime.c.app.modules.add.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.add.contract.LeaveApplyListContract;
import vip.uptime.c.app.modules.add.entity.LeaveApplyEntity;
import vip.uptime.c.app.modules.add.entity.qo.LeaveApplyPageQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class LeaveApplyListPresenter
        extends BasePresenter<LeaveApplyListContract.Model, LeaveApplyListContract.View2> {

    public LeaveApplyListPresenter(LeaveApplyListContract.Model model, LeaveApplyListContract.View2 rootView) {
        super(model, rootView);
    }

    public void loadList() {
        LeaveApplyPageQo qo = new LeaveApplyPageQo();
        // If no COMPANY_ID is stored, the query is sent without a company id and keeps whatever
        // the new query holds by default.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        // The io subscribeOn runs the request in the background. The later mainThread subscribeOn
        // makes showLoading run on the UI thread, and observeOn returns the results there.
        mModel.loadList(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData<LeaveApplyEntity>>(this) {
                    @Override
                    public void onNext(ResultData<LeaveApplyEntity> entityResultData) {
                        handleData(entityResultData);
                    }

                    public void handleData(ResultData<LeaveApplyEntity> data) {
                        if (data.isSuccess()) {
                            // The whole ResultData, not just getData(), is handed to showList, so
                            // the view unwraps the payload itself.
                            mRootView.showList(data);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData data) {
                        // A null result falls back to the message_fail string; otherwise the
                        // result's error message is shown.
                        if (data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable e) {
                        showNetworkError(mRootView.getActivity());
                    }
                });
    }

    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * doFinally can run after disposal, when the view may already be gone, so a null view is
     * skipped.
     */
    private void hideLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }


}
