/*
 * Drives the password-recovery screen: it asks the model to send an SMS code to a phone number,
 * and sends a filled reset query to change the password. Both calls run the network work on an IO
 * thread, show the view's loading indicator on the main thread at subscription, and stop it in
 * doFinally. A successful reset calls back the view, and failures appear as messages.
 */
package vip.uptime.app.modules.user.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.user.contract.PasswordResetContract;
import vip.uptime.c.app.modules.user.entity.qo.ResetpwdQo;
import vip.uptime.c.app.modules.user.entity.qo.SmsQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

/**
 * @类描述：找回密码 Presenter
 */
@ActivityScope
public class UpdatePwdPresenter extends BasePresenter<PasswordResetContract.PasswordResetModel, PasswordResetContract.PasswordResetView> {
    public UpdatePwdPresenter(PasswordResetContract.PasswordResetModel model, PasswordResetContract.PasswordResetView rootView) {
        super(model, rootView);
    }

    /**
     * 请求短信验证码
     * @param strPhone 手机号
     */
    public void sendSmsCode(String strPhone) {
        SmsQo smsQo = new SmsQo();
        long code = new Date()
                .getTime() / 1000;
        // The query carries only the mobile number; nothing here checks its format, so an empty or
        // null number reaches the model as given.
        smsQo.setMobile(strPhone);
        // The first subscribeOn puts the request on the IO scheduler; the second
        // subscribeOn(mainThread) sits below doOnSubscribe, so showSmsLoading runs on the main
        // thread, where it can touch the view. doFinally stops the spinner after success, error or
        // disposal.
        mModel.sendSms(smsQo)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(this::showSmsLoading)//设置主线程subscribe
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())//切回到主线程 运行下面的发送验证码结果
            .doFinally(this::hideSmsLoading)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new BaseObserver(this) {
                @Override
                public void onNext(Object o) {
                    onResult((ResultData)o);
                }
                public void onResult(ResultData resultEntity) {
                    // A successful result shows nothing, so only a failure message reaches the
                    // user.
                    if (!resultEntity.isSuccess()) {
                        mRootView.showMessage(resultEntity.getErrMsg());
                    }
                }

                @Override
                protected void handleResult(ResultData resultEntity) {
                    // With no result object, the localized message_fail string is shown instead of
                    // a server message.
                    if (resultEntity == null)
                        mRootView.showMessage(mRootView.getActivity()
                                .getResources()
                                .getString(R.string.message_fail));
                    else {
                        mRootView.showMessage(resultEntity.getErrMsg());
                    }
                }
            });
    }

    /**
     * The disposable argument is not used; the parameter lets the method serve as doOnSubscribe's
     * consumer.
     */
    private void showSmsLoading(Object disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideSmsLoading() throws Exception {
        // doFinally can fire after disposal, so the view is checked for null first.
        if (mRootView == null)return;
        mRootView.stopLoading();
    }

    /**
     * 重置密码
     * @param resetpwdQo resetpwdQo
     */
    public void resetPassword(ResetpwdQo resetpwdQo) {
        // The reset query is passed to the model unmodified, so the caller must fill it in.
        mModel.editPassword(resetpwdQo)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(this::showResetLoading)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(this::hideResetLoading)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new BaseObserver(this) {
                @Override
                public void onNext(Object o) {
                    onResult((ResultData)o);
                }
                public void onResult(ResultData resultEntity) {
                    // Only success calls onPasswordReset; otherwise the server's error text is
                    // shown.
                    if (resultEntity.isSuccess()) {
                        mRootView.onPasswordReset();
                    } else {
                        mRootView.showMessage(resultEntity.getErrMsg());
                    }
                }

                @Override
                protected void handleResult(ResultData resultEntity) {
                    if (resultEntity == null)
                        mRootView.showMessage(mRootView.getActivity()
                                .getResources()
                                .getString(R.string.message_fail));
                    else {
                        mRootView.showMessage(resultEntity.getErrMsg());
                    }
                }
            });
    }

    private void showResetLoading(Object disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideResetLoading() throws Exception {
        if (mRootView == null)return;
        mRootView.stopLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
