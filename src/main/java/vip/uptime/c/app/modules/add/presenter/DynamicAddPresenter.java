/*
 * Submits a new dynamic post for the current activity's view. submitDynamic adds the office id
 * saved on the device to the query, sends it through the model on the io scheduler, and reports
 * back on the main thread. A successful result closes the view and an unsuccessful one shows the
 * server's error text. Other outcomes go through the base observer's hooks, which show a generic
 * failure string or a network error. The loading indicator is optional at the start but is stopped
 * whenever the stream ends, so the view must accept stopLoading without an earlier showLoading.
 */
package vip.uptime.c.app.modules.add.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.add.contract.DynamicAddContract;
import vip.uptime.c.app.modules.add.entity.qo.AddDynamicQo;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class DynamicAddPresenter
        extends BasePresenter<DynamicAddContract.Model, DynamicAddContract.View2> {

    public DynamicAddPresenter(DynamicAddContract.Model model, DynamicAddContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * When the device holds no OFFICE_BEAN entry, the query keeps whatever office id the caller
     * already set on it.
     */
    public void submitDynamic(boolean isLoading, AddDynamicQo qo) {
        UserEntity.UserOfficeListBean userOfficeListBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(mRootView.getActivity(), "OFFICE_BEAN");
        if (userOfficeListBean != null) {
            qo.setOfficeId(userOfficeListBean.getOfficeId());
        }
        // The io subscribeOn nearest the source decides where the request runs. The later
        // mainThread subscribeOn moves the doOnSubscribe callback, and so showLoading, onto the UI
        // thread, and observeOn delivers the results there as well.
        mModel.addDynamic(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(isLoading, disposable))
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
                        // RxJava 2 never emits null through onNext, so data is non-null here and
                        // isSuccess can be read directly.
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

    /**
     * Runs on the main thread from doOnSubscribe. With isLoading false nothing is shown, yet
     * hideLoading still calls stopLoading when the stream ends; the disposable is not used.
     */
    private void showLoading(boolean isLoading, Disposable disposable) throws Exception {
        if (isLoading) {
            mRootView.showLoading();
        }
    }

    /**
     * doFinally runs after completion, error or disposal, and disposal can come after the view has
     * been released, hence the null check.
     */
    private void hideLoading() throws Exception {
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
