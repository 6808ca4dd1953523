/*
 * Handles the two steps of SMS login: sending an SMS code to a mobile number in an area, then
 * signing in with an SmsLoginQo. Each step calls the model on an IO thread and observes on the
 * main thread. Each shows the loading indicator on subscribe, stops it in doFinally, and is bound
 * to the view's lifecycle. A successful login stores the returned user through
 * LoginUserPresenter.saveUserState before the view is told. A successful send produces no view
 * callback; only failures reach the view, as messages.
 */
package vip.uptime.app.modules.user.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.user.contract.SmsLoginContract.SmsLoginModel2;
import vip.uptime.c.app.modules.user.contract.SmsLoginContract.SmsLoginView;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.modules.user.entity.qo.SmsLoginQo;
import vip.uptime.c.app.modules.user.entity.qo.SmsQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class SmsLoginPresenter extends BasePresenter<SmsLoginModel2, SmsLoginView> {

    public SmsLoginPresenter(SmsLoginModel2 model, SmsLoginView rootView) {
        super(model, rootView);
    }

    /**
     * The mobile and area are copied into the query unchanged; neither is checked here.
     */
    public void sendSmsCode(String mobile, String area) {
        SmsQo qo = new SmsQo();
        long millis = new Date().getTime()/1000;
        qo.setMobile(mobile);
        qo.setArea(area);
        mModel.sendSms(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(o -> showLoading((Object) o))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading2())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleSendResult((ResultData) o);
                    }

                    public void handleSendResult(ResultData res) {
                        // Only a failure is reported; on success this presenter makes no view
                        // callback.
                        if (!res.isSuccess()) {
                            mRootView.showMessage(res.getErrMsg());
                        }
                    }
                    @Override
                    protected void handleResult(ResultData result) {
                        // This is the failure path from the base observer. Without a result
                        // object, the generic failure string is used.
                        if (result == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }
                });

    }
    /**
     * This overload takes Object and is reached from sendSmsCode through the explicit cast. It
     * behaves the same as the Disposable overload.
     */
    private void showLoading(Object o) throws Exception {
        mRootView.showLoading();
    }
    /**
     * The same null-view guard as hideLoading, used by the send step.
     */
    private void hideLoading2() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * The query object goes to the model exactly as given; no fields are set here.
     */
    public void smsLogin(SmsLoginQo qo) {
        mModel.smsLogin(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleLogin((ResultData) o);
                    }

                    public void handleLogin(ResultData<UserEntity> result) {
                        // Saving first means the stored user state already exists when
                        // onLoginSuccess runs.
                        if (result.isSuccess()) {
                            LoginUserPresenter.saveUserState(mRootView.getActivity(),result.getData());
                            mRootView.onLoginSuccess();
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }
                    @Override
                    protected void handleResult(ResultData result) {
                        if (result == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }
                });

    }

    /**
     * This Disposable overload is used by smsLogin. The parameter only matches the doOnSubscribe
     * consumer.
     */
    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
    private void hideLoading() throws Exception {
        // The view may be detached before the stream finishes, so the stop call is skipped then.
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
