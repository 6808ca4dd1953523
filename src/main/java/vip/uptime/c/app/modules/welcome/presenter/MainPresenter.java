/*
 * Drives the main screen's three network requests. Each method subscribes to a Model Observable,
 * runs the request on the io scheduler, delivers on the Android main thread and binds the
 * subscription to the view's lifecycle. Results arrive in BaseObserver subclasses whose onNext
 * forwards to handleData, which shows the payload on success or the server's error message
 * otherwise. handleResult shows either that error message or a generic failure string. Only
 * requestNoticeCount overrides handleError, and only requestUserInfo stops the loading indicator
 * and saves the user state.
 */
package vip.uptime.c.app.modules.welcome.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.entity.AppVersionEntity;
import vip.uptime.c.app.modules.studio.entity.qo.AppVersionQo;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.app.modules.user.presenter.LoginUserPresenter;
import vip.uptime.c.app.modules.welcome.contract.MainContract;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View2> {
    public MainPresenter(MainContract.Model model, MainContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * 获取通知数量
     */
    public void requestNoticeCount() {
        // subscribeOn moves the Retrofit call off the main thread, and observeOn brings results
        // back to it because the view callbacks touch the UI.
        mModel.getNoticeCount().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this){
                    @Override
                    public void onNext(ResultData resultData) {
                        // onNext receives a raw ResultData, and handleData reads it as
                        // ResultData<String>, so getData is treated as the notice count string.
                        handleData(resultData);
                    }

                    public void handleData(ResultData<String> data) {
                        if (data.isSuccess()) {
                            mRootView.showNoticeCount(data.getData());
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    // Shows the generic message_fail string when the result object is null,
                    // otherwise the result's own error message.
                    @Override
                    protected void handleResult(ResultData o) {
                        if (o == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(o.getErrMsg());
                        }
                    }

                    // Errors raised by the stream are reported through showNetworkError, with the
                    // activity as context.
                    @Override
                    protected void handleError(Throwable ex) {
                        showNetworkError(mRootView.getActivity());
                    }
                });
    }

    /**
     * 检查版本
     */
    public void requestAppVersion() {
        // The query carries only a type, and "4" is sent to the version endpoint as given.
        AppVersionQo qo = new AppVersionQo();
        qo.setType("4");

        // Of the two subscribeOn calls, the one closest to the source, Schedulers.io(), is the one
        // that takes effect, so the request runs off the main thread.
        mModel.getAppVersion(qo).subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData resultData) {
                        handleData(resultData);
                    }

                    public void handleData(ResultData<AppVersionEntity> data) {
                        if (data.isSuccess()) {
                            // Passes the whole ResultData rather than just getData, so the view
                            // can read both the status and the entity.
                            mRootView.showAppVersion(data);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData o) {
                        if (o == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(o.getErrMsg());
                        }
                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void requestUserInfo() {
        mModel.getUserInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData resultData) {
                        handleData(resultData);
                    }

                    // The loading indicator is closed before the success check, so it goes away on
                    // both outcomes.
                    public void handleData(ResultData<UserEntity> data) {
                        //关闭 loading 框
                        mRootView.stopLoading();
                        if (data.isSuccess()) {
                            // Saves the returned user through LoginUserPresenter, with the
                            // activity as context, before handing the same entity to the view.
                            LoginUserPresenter.saveUserState(mRootView.getActivity(), data.getData());
                            mRootView.showUserInfo(data.getData());
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    // Also closes the loading indicator, so it is dismissed on this path as well
                    // as in handleData.
                    @Override
                    protected void handleResult(ResultData o) {
                        //关闭 loading 框
                        mRootView.stopLoading();

                        if (o == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(o.getErrMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }
}
