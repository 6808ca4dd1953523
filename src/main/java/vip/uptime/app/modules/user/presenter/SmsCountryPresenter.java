/*
 * Fetches the SMS country list and passes the page to the view, or shows the page's error text
 * when the response reports failure. The model call runs on an IO thread, and the result is
 * handled on the main thread. The loading indicator is shown on subscribe and stopped in
 * doFinally. The subscription is tied to the view's lifecycle.
 */
package vip.uptime.app.modules.user.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.user.contract.SmsCountryContract.SmsCountryModel2;
import vip.uptime.c.app.modules.user.contract.SmsCountryContract.SmsCountryView;
import vip.uptime.c.app.modules.user.entity.SmsCountryEntity;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class SmsCountryPresenter extends BasePresenter<SmsCountryModel2, SmsCountryView> {

    public SmsCountryPresenter(SmsCountryModel2 model, SmsCountryView rootView) {
        super(model, rootView);
    }
    public void loadCountries() {
        // There is no page state here: every call asks for the whole list and shows the loading
        // indicator unconditionally.
        mModel.getSmsCountries()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handlePage((PageData) o);
                    }

                    public void handlePage(PageData<SmsCountryEntity> data) {
                        if (data.isSuccess()) {
                            mRootView.showSmsCountries(data);
                        }else{
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }
                    @Override
                    protected void handleResult(ResultData result) {
                        // Called by the base observer for a failed result. A null result carries
                        // no message, so the generic failure string from resources is shown.
                        if (result == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }
                });

    }

    /**
     * The disposable parameter only matches the doOnSubscribe consumer.
     */
    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
    private void hideLoading() throws Exception {
        // doFinally can run after the view is detached, so a missing view is tolerated here.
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
