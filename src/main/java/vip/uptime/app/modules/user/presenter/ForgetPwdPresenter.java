/*
 * Drives the forgotten-password flow as three model calls: requesting an SMS code, checking a
 * code, and setting the new password. All three use the same RxJava chain shape: the network work
 * runs on the io scheduler, a loading indicator is shown on subscription and stopped in doFinally,
 * and results are delivered on the main thread. Each call has its own show and hide helper pair,
 * but every pair drives the same showLoading and stopLoading on the view. The presenter keeps no
 * state between calls; each step receives everything it needs from its arguments.
 */
package vip.uptime.app.modules.user.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.user.contract.ResetPwdContract;
import vip.uptime.c.app.modules.user.entity.qo.ResetpwdQo;
import vip.uptime.c.app.modules.user.entity.qo.SmsQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class ForgetPwdPresenter extends BasePresenter<ResetPwdContract.ResetPwdModel, ResetPwdContract.ResetPwdView> {
    public ForgetPwdPresenter(ResetPwdContract.ResetPwdModel model, ResetPwdContract.ResetPwdView rootView) {
        super(model, rootView);
    }

    /**
     * Sends mobile and area in an SmsQo. A successful send produces no view callback, and only a
     * failure shows a message.
     */
    public void sendSmsCode(String mobile,String area) {
        SmsQo smsQo = new SmsQo();
        long now = (new Date().getTime()) / 1000;
        smsQo.setMobile(mobile);
        smsQo.setArea(area);
        // Because subscribeOn(mainThread) comes after doOnSubscribe, the loader is shown from the
        // main thread while the request itself runs on io. doFinally hides the loader whether the
        // request succeeds, fails or is disposed.
        mModel.sendSms(smsQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(o -> showLoadingForSms(o))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForSms())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData resultData) {
                        handleSuccess(resultData);
                    }

                    public void handleSuccess(ResultData data) {
                        // Only a failed response reaches the view, as its error message; success
                        // ends with the loader being hidden and nothing else.
                        if (!data.isSuccess()) {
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
                });
    }

    private void showLoadingForSms(Object o) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForSms() throws Exception {
        // The null check lets doFinally run harmlessly once the view reference has been cleared.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Calls the model's editPassword with the full form object. Success notifies the view through
     * onPasswordReset.
     */
    public void resetPassword(ResetpwdQo qo) {
        // Sends the whole ResetpwdQo as the caller built it; the presenter adds nothing to it.
        mModel.editPassword(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(o -> showLoadingForReset(o))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForReset())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData resultData) {
                        handleSuccess(resultData);
                    }

                    public void handleSuccess(ResultData data) {
                        if (data.isSuccess()) {
                            mRootView.onPasswordReset();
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
                });
    }

    private void showLoadingForReset(Object o) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForReset() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Calls the model's checkSmsCode with the same query object. Success notifies the view through
     * onSmsSent. Unlike the two calls above, this one overrides handleError to show the default
     * error.
     */
    public void verifyResetCode(ResetpwdQo qo) {
        // verifyResetCode takes the same ResetpwdQo type as resetPassword, so the view can fill
        // one object and pass it to both steps.
        mModel.checkSmsCode(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(o -> showLoadingForVerify(o))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForVerify())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData resultData) {
                        handleSuccess(resultData);
                    }

                    public void handleSuccess(ResultData data) {
                        if (data.isSuccess()) {
                            // Success here calls onSmsSent rather than a callback named for
                            // verification.
                            mRootView.onSmsSent();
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
                        // Network or parse failures use the shared network error display.
                        showNetworkError(mRootView.getActivity());
                    }
                });
    }

    private void showLoadingForVerify(Object o) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForVerify() throws Exception {
        // Same null guard as the other hide helpers, so a late doFinally does nothing once the
        // view is null.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * onDestroy adds nothing beyond BasePresenter; each chain is also composed with the view's
     * lifecycle binding.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
