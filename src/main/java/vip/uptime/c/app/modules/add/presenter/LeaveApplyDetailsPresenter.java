/*
 * Drives the leave-application details screen with two requests of the same shape. loadDetails
 * fetches one application and hands its payload to the view, and revokeLeave asks the model to
 * cancel it, closing the view on success. Both wrap the application id in a LeaveApplyDetailsQo
 * and run the model call on the io scheduler. Each shows the loading indicator on the main thread
 * when subscribed and stops it when the stream ends, however it ends. Unsuccessful results and
 * transport failures reach the user only as messages through the view.
 */
package vip.uptime.c.app.modules.add.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.add.contract.LeaveApplyDetailsContract;
import vip.uptime.c.app.modules.add.entity.LeaveApplyEntity;
import vip.uptime.c.app.modules.add.entity.qo.LeaveApplyDetailsQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class LeaveApplyDetailsPresenter
        extends BasePresenter<LeaveApplyDetailsContract.Model, LeaveApplyDetailsContract.View2> {

    public LeaveApplyDetailsPresenter(LeaveApplyDetailsContract.Model model, LeaveApplyDetailsContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * On success, only data.getData() is passed to showDetails, not the wrapper, so the view never
     * sees the success flag or the message.
     */
    public void loadDetails(String applyId) {
        LeaveApplyDetailsQo qo = new LeaveApplyDetailsQo();
        qo.setLeaveId(applyId);
        // subscribeOn(io) decides where the request runs. The downstream subscribeOn(mainThread)
        // puts the doOnSubscribe callback on the UI thread, so showLoading2 can touch views safely
        // from there.
        mModel.viewDetails(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading2(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading2())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData<LeaveApplyEntity.ApplyListBean>>(this) {
                    @Override
                    public void onNext(ResultData<LeaveApplyEntity.ApplyListBean> entityResultData) {
                        handleData(entityResultData);
                    }

                    public void handleData(ResultData<LeaveApplyEntity.ApplyListBean> data) {
                        // RxJava 2 forbids null onNext values, so data is non-null here.
                        if (data.isSuccess()) {
                            mRootView.showDetails(data.getData());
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
                        // The throwable itself is not shown; the user sees only the generic
                        // network error for the current activity.
                        showNetworkError(mRootView.getActivity());
                    }
                });
    }

    /**
     * showLoading2 and hideLoading2 duplicate showLoading and hideLoading below. Each request uses
     * its own pair, so changing one pair leaves the other request's indicator behavior untouched.
     */
    private void showLoading2(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * doFinally can fire after disposal, when the view may already be released, so a null view is
     * skipped.
     */
    private void hideLoading2() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Uses the same query shape as loadDetails, but success closes the view rather than rendering
     * anything, so the details are not reloaded after a revoke.
     */
    public void revokeLeave(String applyId) {
        LeaveApplyDetailsQo qo = new LeaveApplyDetailsQo();
        qo.setLeaveId(applyId);
        mModel.cancelApply(qo)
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
     * Same null guard as hideLoading2, needed for the same disposal-after-release case.
     */
    private void hideLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

}
