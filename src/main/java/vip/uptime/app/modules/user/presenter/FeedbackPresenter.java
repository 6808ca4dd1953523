/*
 * Sends a feedback form through the model and reports the outcome to the feedback view.
 * submitFeedback builds one RxJava chain: the request runs on the io scheduler, a loading
 * indicator is shown on subscription and cleared in doFinally, and the result is handled on the
 * main thread. A successful result calls onFeedbackSent, and every other outcome becomes a message
 * on the view.
 */
package vip.uptime.app.modules.user.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.user.contract.FeedbackContract;
import vip.uptime.c.app.modules.user.entity.qo.FeedbackQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class FeedbackPresenter extends BasePresenter<FeedbackContract.FeedbackModel2, FeedbackContract.FeedbackView> {
    public FeedbackPresenter(FeedbackContract.FeedbackModel2 model, FeedbackContract.FeedbackView rootView) {
        super(model, rootView);
    }

    public void submitFeedback(FeedbackQo qo) {
        // The later subscribeOn(mainThread) makes doOnSubscribe show the loader on the main
        // thread, while the io scheduler nearer the source carries the request itself. doFinally
        // clears the loader after success, error or disposal, so it is cleared on every path.
        mModel.sendFeedback(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData resultData) {
                        handleSuccess(resultData);
                    }

                    public void handleSuccess(ResultData data) {
                        if (data.isSuccess()) {
                            mRootView.onFeedbackSent();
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
                        // Transport or parse errors show the shared network error rather than a
                        // server message.
                        showNetworkError(mRootView.getActivity());
                    }
                });
    }

    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoading() throws Exception {
        // Guards against a null view reference, since doFinally fires on disposal as well as on
        // completion.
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
