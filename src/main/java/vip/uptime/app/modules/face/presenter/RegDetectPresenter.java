/*
 * Sends a captured face to be saved and reports the outcome to the registration view. saveFace
 * runs the model call on io, shows loading when subscribed on the main thread, delivers on the
 * main thread, and stops loading in doFinally, with the subscription bound to the view's
 * lifecycle. A failed save shows the error message and then asks the view to reset detection.
 */
package vip.uptime.app.modules.face.presenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.face.contract.FaceSaveContract;
import vip.uptime.c.app.modules.face.entity.qo.FaceSaveQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class RegDetectPresenter extends BasePresenter<FaceSaveContract.Model, FaceSaveContract.View2> {

    @Inject
    public RegDetectPresenter(FaceSaveContract.Model model, FaceSaveContract.View2 rootView) {
        super(model, rootView);
    }

    public void saveFace(FaceSaveQo faceSaveQo) {
        // The first subscribeOn places the request on io; the second makes doOnSubscribe call
        // showLoading on the main thread. observeOn returns results to the main thread, and
        // doFinally clears loading after completion, error or disposal.
        mModel.saveFace(faceSaveQo).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    protected void handleResult(ResultData resultData) {
                        // Clears loading before showing either the generic failure text, when the
                        // result is null, or the result's own error message.
                        mRootView.stopLoading();
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable t) {
                        // Every throwable is reported through the presenter's network-error
                        // display.
                        showNetworkError(mRootView.getActivity());
                    }

                    @Override
                    public void onNext(ResultData resultData) {
                        // Success calls onSaveSuccess. Otherwise the message is shown before
                        // resetDetection, so the reason is displayed as detection restarts.
                        if (resultData.isSuccess()) {
                            mRootView.onSaveSuccess();
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                            mRootView.resetDetection();
                        }
                    }
                });
    }

    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoading() throws Exception {
        // Returns early if mRootView is null, since this runs from doFinally.
        if (mRootView == null) return;
        mRootView.stopLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
