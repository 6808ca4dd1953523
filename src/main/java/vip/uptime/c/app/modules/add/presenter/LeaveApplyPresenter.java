/*
 * Submits a new leave application. submitLeave copies the leave date, reason and schedule id into
 * an AddLeaveApplyQo and posts it through the model on the io scheduler. The loading indicator
 * appears on the main thread when the request is subscribed and is stopped when the request
 * finishes, fails or is disposed. On success the view closes; otherwise the server's error text, a
 * generic failure string or a network error is shown.
 */
package vip.uptime.c.app.modules.add.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.add.contract.LeaveApplyContract;
import vip.uptime.c.app.modules.add.entity.qo.AddLeaveApplyQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class LeaveApplyPresenter
        extends BasePresenter<LeaveApplyContract.Model, LeaveApplyContract.View2> {

    public LeaveApplyPresenter(LeaveApplyContract.Model model, LeaveApplyContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * The three strings are copied into the query as given, with no checks in this method.
     */
    public void submitLeave(String leaveDay, String reason, String scheduleId) {
        AddLeaveApplyQo qo = new AddLeaveApplyQo();
        qo.setLeaveDate(leaveDay);
        qo.setReason(reason);
        qo.setScheduleId(scheduleId);
        // subscribeOn(io) runs the submit off the main thread, and the later mainThread
        // subscribeOn keeps the showLoading callback on the UI thread.
        mModel.submitApply(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData entityResultData) {
                        handleData(entityResultData);
                    }

                    public void handleData(ResultData data) {
                        // Closing on success is the view's only signal that the application was
                        // accepted.
                        if (data.isSuccess()) {
                            mRootView.close();
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData data) {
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
     * doFinally may fire after disposal, when the view can already be released, so a null view is
     * skipped.
     */
    private void hideLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

}
