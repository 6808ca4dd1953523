/*
 * Loads one schedule's clock-in figures for today and passes the reply to ClockInTodayView. It
 * uses the same chain as the other teacher presenters: the request runs on io, loading is shown on
 * subscribe on the main thread and stopped in doFinally, and the reply is handled on the main
 * thread. A successful ResultData goes whole to showTodayClockIn. A failed reply shows its server
 * message, a null result shows the generic failure string, and a network error shows the network
 * error.
 */
package vip.uptime.c.app.modules.teacher.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.teacher.contract.ClockInTodayContract;
import vip.uptime.c.app.modules.teacher.entity.ClockInTodayEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.ClockInTodayQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

/**
 * Presenter for a schedule's clock-in data for today.
 */
@ActivityScope
public class ClockInTodayPresenter extends BasePresenter<ClockInTodayContract.ClockInTodayModel, ClockInTodayContract.ClockInTodayView> {

    /**
     * Scoped to an activity, unlike the fragment-scoped presenters; model and view go straight to
     * BasePresenter.
     */
    public ClockInTodayPresenter(ClockInTodayContract.ClockInTodayModel model, ClockInTodayContract.ClockInTodayView view) {
        super(model, view);
    }

    /**
     * Only scheduleId is set on the query; no stored COMPANY_ID is attached here.
     */
    public void loadToday(String scheduleId) {
        ClockInTodayQo qo = new ClockInTodayQo();
        qo.setScheduleId(scheduleId);

        // subscribeOn(io) nearest the source runs the request; the later subscribeOn(mainThread)
        // only moves showLoading onto the main thread.
        mModel.loadTodayClockIn(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingOnSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingOnFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleSuccess((ResultData) o);
                    }

                    public void handleSuccess(ResultData<ClockInTodayEntity> data){
                        if (data.isSuccess()) {
                            mRootView.showTodayClockIn(data);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }
                    @Override
                    protected void handleResult(ResultData data) {
                        // A null result shows message_fail from resources; otherwise the server's
                        // error message is shown.
                        if(data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                            return;
                        }
                        mRootView.showMessage(data.getErrMsg());
                    }

                    @Override
                    protected void handleError(Throwable t) {
                        showNetworkError(mRootView.getActivity());
                    }
                });
    }

    private void showLoadingOnSubscribe (Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * doFinally may run after disposal, so a null view is skipped.
     */
    private void hideLoadingOnFinally () throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }


    /**
     * Adds nothing to BasePresenter's teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
